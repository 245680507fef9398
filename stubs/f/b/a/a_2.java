// Stand-in for the function type (shrunk name f.b.a.a) that PowerMenu's drop-down call
// (com.skydoves.powermenu.AbstractPowerMenu$g) is; PopupShowTask takes it under this type.
package f.b.a;

public interface a_2 {
}
