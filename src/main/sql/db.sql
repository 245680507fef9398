CREATE TABLE secilenler (id INTEGER PRIMARY KEY, konu INTEGER, isaret INTEGER, sinavid INTEGER, renk TEXT, font TEXT, konuadi TEXT, isaretadi TEXT, tanitim INTEGER, tanitim2 INTEGER);
INSERT INTO secilenler VALUES (1, 1, 1, 1, NULL, NULL, 'İlk Yardım', 'Trafik Bilgi İşaretleri', 0, 0);

CREATE TABLE sinavlist (id INTEGER PRIMARY KEY, kategori INTEGER, tarih TEXT, adi TEXT, sorusayisi INTEGER, dogru INTEGER, yanlis INTEGER, cozuldumu INTEGER, cozulmetarihi TEXT, favorimi TEXT);
INSERT INTO sinavlist VALUES (1, 1, '26.01.2019', 'Ocak Sınavı', 3, 2, 1, 1, '15.03.2024', 'degil');
INSERT INTO sinavlist VALUES (2, 2, '23.02.2019', 'Şubat Sınavı', 3, 0, 0, 0, NULL, 'favori');
INSERT INTO sinavlist VALUES (3, 3, '30.03.2019', 'Mart Sınavı', 4, 0, 0, 0, NULL, 'degil');

CREATE TABLE sorular (id INTEGER PRIMARY KEY, soru TEXT, cevapa TEXT, cevapb TEXT, cevapc TEXT, cevapd TEXT, dogrucevap TEXT, resim TEXT, ek TEXT, sinavno INTEGER, kacincisoru INTEGER, aciklama TEXT);
INSERT INTO sorular VALUES (1, 'Bilinci kapalı olan ancak solunumu devam eden bir yaralıya hangi pozisyon verilir?', 'Şok pozisyonu', 'Koma pozisyonu, yani yan yatış', 'Yarı oturur pozisyon', 'Sırtüstü, bacaklar bükülü pozisyon', 'B', NULL, NULL, 1, 1, 'Koma pozisyonu dilin geriye kaçmasını ve kusmuğun solunum yoluna gitmesini önler.');
INSERT INTO sorular VALUES (2, 'Yerleşim yeri içinde otomobiller için izin verilen en yüksek hız kaç km/s''dir?', '30', '40', '50', '70', 'C', NULL, NULL, 1, 2, 'Yerleşim yeri içinde otomobiller için hız sınırı 50 km/s''dir.');
INSERT INTO sorular VALUES (3, 'Motor yağının temel görevi aşağıdakilerden hangisidir?', 'Hareketli parçaları yağlayarak sürtünmeyi ve aşınmayı azaltmak', 'Yakıtı ateşlemek', 'Aküyü şarj etmek', 'Farları beslemek', 'A', NULL, NULL, 1, 3, NULL);
INSERT INTO sorular VALUES (4, 'Trafik levhasında &quot;DUR&quot; yazısı ve kırmızı &amp; beyaz renk ne anlama gelir?', 'Yavaşlayıp durmadan geçilebilir', 'Park etmek yasaktır', 'Öndeki taşıtı geçmek yasaktır', 'Kavşağa girmeden önce durulmalı ve geçiş hakkı olan araçlara yol verilmelidir', 'D', NULL, NULL, 2, 1, 'DUR levhası bulunan yerde tam olarak durmak zorunludur.');
INSERT INTO sorular VALUES (5, 'Yaya geçidine yaklaşırken geçmek üzere bekleyen bir yaya gören sürücü ne yapmalıdır?', 'Korna çalarak yayayı uyarmalıdır', 'Hızlanıp yayadan önce geçmelidir', 'Yavaşlayıp durmalı ve yayaya geçiş hakkı vermelidir', 'Selektör yaparak geçmelidir', 'C', NULL, NULL, 2, 2, 'Yaya geçitlerinde geçiş hakkı yayalarındır.');
INSERT INTO sorular VALUES (6, 'Burun kanamasında ilk yardım olarak ne yapılmalıdır?', 'Baş hafifçe öne eğilir ve burun kanatlarına 5 dakika bastırılır', 'Baş geriye yatırılır', 'Yaralı sırtüstü yatırılır', 'Buruna pamuk sıkıca tıkanır', 'A', NULL, NULL, 2, 3, NULL);
INSERT INTO sorular VALUES (7, 'Motorun aşırı ısınması, yani hararet yapması aşağıdakilerden hangisinden kaynaklanabilir?', 'Farların uzun süre yanması', 'Soğutma suyunun eksik olması', 'Lastik basıncının fazla olması', 'Radyonun açık olması', 'B', NULL, NULL, 3, 1, 'Soğutma suyu eksildiğinde motor ısısı atılamaz.');
INSERT INTO sorular VALUES (8, 'Aşağıdakilerden hangisi öndeki aracı geçmenin yasak olduğu yerlerdendir?', 'Bölünmüş yollar', 'Düz ve geniş yollar', 'Tepe üstleri ve görüşün yetersiz olduğu yerler', 'Otoyollar', 'C', NULL, NULL, 3, 2, 'Görüşün yetersiz olduğu yerlerde karşıdan gelen araç görülemez.');
INSERT INTO sorular VALUES (9, '(resim var)', NULL, NULL, NULL, NULL, 'D', 'soru_resim_1', NULL, 3, 3, NULL);
INSERT INTO sorular VALUES (10, 'Sürücülerin trafikte sabırlı ve hoşgörülü olması neyi sağlar?', 'Kazaların ve tartışmaların azalmasını', 'Yakıt tüketiminin artmasını', 'Yolculuk süresinin uzamasını', 'Trafik kurallarına gerek kalmamasını', 'A', NULL, NULL, 3, 4, NULL);

CREATE TABLE test (id INTEGER, dogrucevap TEXT, anlikcevap TEXT);

CREATE TABLE dersnotlari (id INTEGER PRIMARY KEY, alan TEXT);
INSERT INTO dersnotlari VALUES (1, 'İlk Yardım');
INSERT INTO dersnotlari VALUES (2, 'Trafik ve Çevre');
INSERT INTO dersnotlari VALUES (3, 'Motor ve Araç');
INSERT INTO dersnotlari VALUES (4, 'Trafik Adabı');

CREATE TABLE dersnotlarialt (id INTEGER PRIMARY KEY, alan INTEGER, konuadi TEXT);
INSERT INTO dersnotlarialt VALUES (1, 1, 'Temel İlk Yardım');
INSERT INTO dersnotlarialt VALUES (2, 1, 'Kanamalarda İlk Yardım');
INSERT INTO dersnotlarialt VALUES (3, 1, 'Bilinç Kaybında İlk Yardım');
INSERT INTO dersnotlarialt VALUES (4, 2, 'Hız Kuralları');
INSERT INTO dersnotlarialt VALUES (5, 2, 'Geçiş Hakkı');
INSERT INTO dersnotlarialt VALUES (6, 3, 'Soğutma Sistemi');
INSERT INTO dersnotlarialt VALUES (7, 3, 'Yağlama Sistemi');
INSERT INTO dersnotlarialt VALUES (8, 4, 'Saygı ve Hoşgörü');
INSERT INTO dersnotlarialt VALUES (9, 4, 'Öfke Kontrolü');

CREATE TABLE ozetler (id INTEGER PRIMARY KEY, altno INTEGER, ozet TEXT);
INSERT INTO ozetler VALUES (1, 1, '<p><b>İlk yardım</b>, olay yerinde ilaçsız yapılan hayat kurtarıcı uygulamalardır.</p><p>Sıralama: <b>Koruma, Bildirme, Kurtarma</b>. Acil yardım için 112 aranır.</p>');
INSERT INTO ozetler VALUES (2, 2, '<p>Dış kanamada yara üzerine temiz bir bezle <b>doğrudan baskı</b> uygulanır.</p><ul><li>Kanayan bölge kalp seviyesinden yukarıda tutulur.</li><li>Burun kanamasında baş öne eğilir, burun kanatlarına 5 dakika bastırılır.</li></ul>');
INSERT INTO ozetler VALUES (3, 3, '<p>Bilinci kapalı, solunumu olan yaralı <b>koma pozisyonuna</b> alınır.</p><p>Ağızdan yiyecek ya da içecek verilmez, yaralı yalnız bırakılmaz.</p>');
INSERT INTO ozetler VALUES (4, 4, '<p>Yerleşim yeri içinde otomobiller için hız sınırı <b>50 km/s</b>, şehirlerarası iki yönlü yollarda <b>90 km/s</b>dir.</p><p>Hız, yol ve hava durumuna göre ayarlanır.</p>');
INSERT INTO ozetler VALUES (5, 5, '<p>Kavşaklarda geçiş hakkı önce <b>trafik polisinin</b>, sonra ışıklı işaretin, sonra levhaların gösterdiği şekildedir.</p><p>Yaya geçitlerinde geçiş hakkı <b>yayalarındır</b>.</p>');
INSERT INTO ozetler VALUES (6, 6, '<p>Soğutma sistemi motorun <b>normal çalışma sıcaklığında</b> kalmasını sağlar.</p><ul><li>Radyatör, su pompası, termostat ve fan başlıca parçalardır.</li><li>Motor sıcakken radyatör kapağı açılmaz.</li></ul>');
INSERT INTO ozetler VALUES (7, 7, '<p>Motor yağı hareketli parçaları <b>yağlar</b>, sürtünmeyi ve aşınmayı azaltır.</p><p>Yağ seviyesi motor soğukken ve araç düz zemindeyken yağ çubuğuyla kontrol edilir.</p>');
INSERT INTO ozetler VALUES (8, 8, '<p>Trafik adabı, sürücülerin ve yayaların birbirlerine <b>saygı</b> göstermesidir.</p><p>Gereksiz korna çalınmaz, yayalara ve diğer sürücülere yol verilir.</p>');
INSERT INTO ozetler VALUES (9, 9, '<p>Öfkeli sürücü daha çok hata yapar.</p><ul><li>Tartışmaya girilmez, <b>sakin</b> kalınır.</li><li>Yola zamanında çıkmak aceleyi ve stresi azaltır.</li></ul>');

CREATE TABLE trafikisaretleri (id INTEGER PRIMARY KEY, resimadi TEXT, aciklamasi TEXT, class INTEGER, resimsirasi INTEGER);
INSERT INTO trafikisaretleri VALUES (1, 'isaret_hastane', 'Hastane: İleride hastane bulunduğunu bildirir.', 1, 1);
INSERT INTO trafikisaretleri VALUES (2, 'isaret_park', 'Park Yeri: Araçların park edebileceği yeri gösterir.', 1, 2);
INSERT INTO trafikisaretleri VALUES (3, 'isaret_yaya_gecidi', 'Yaya Geçidi: Yayaların karşıya geçeceği yeri bildirir.', 1, 3);
INSERT INTO trafikisaretleri VALUES (4, 'isaret_dur', 'Dur: Kavşağa girmeden önce durmak ve yol vermek zorunludur.', 2, 1);
INSERT INTO trafikisaretleri VALUES (5, 'isaret_girisyok', 'Girişi Olmayan Yol: Bu yola taşıtların girmesi yasaktır.', 2, 2);
INSERT INTO trafikisaretleri VALUES (6, 'isaret_hiz_siniri', 'Azami Hız Sınırı: Levhada yazan hızın üstünde gidilemez.', 2, 3);
INSERT INTO trafikisaretleri VALUES (7, 'isaret_kaygan_yol', 'Kaygan Yol: Yol yüzeyi kaygan olabilir, yavaşlayınız.', 3, 1);
INSERT INTO trafikisaretleri VALUES (8, 'isaret_okul_gecidi', 'Okul Geçidi: İleride okul geçidi vardır, çocuklara dikkat ediniz.', 3, 2);
INSERT INTO trafikisaretleri VALUES (9, 'isaret_inis_egim', 'Tehlikeli Eğim: İleride dik bir iniş vardır.', 3, 3);
INSERT INTO trafikisaretleri VALUES (10, 'gosterge_yag', 'Yağ Basıncı İkaz Lambası: Yağ basıncı düşüktür, motoru durdurunuz.', 4, 1);
INSERT INTO trafikisaretleri VALUES (11, 'gosterge_aku', 'Akü Şarj İkaz Lambası: Şarj sisteminde arıza vardır.', 4, 2);
INSERT INTO trafikisaretleri VALUES (12, 'gosterge_fren', 'Fren İkaz Lambası: El freni çekilidir veya fren hidroliği azalmıştır.', 4, 3);

CREATE TABLE resimsayilari (id INTEGER PRIMARY KEY, class INTEGER, resimsayisi INTEGER);
INSERT INTO resimsayilari VALUES (1, 1, 3);
INSERT INTO resimsayilari VALUES (2, 2, 3);
INSERT INTO resimsayilari VALUES (3, 3, 3);
INSERT INTO resimsayilari VALUES (4, 4, 3);
