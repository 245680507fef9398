// Stand-in for HtmlTextView (not served): a TextView that shows HTML as formatted text.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {
    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        // Links stay unclickable, unlike the library's setHtml.
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }
}
