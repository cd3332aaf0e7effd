package kr.co.tc.costis;

/** Application-wide resources accessor. */
public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2131034145;

    public static int purple_200 = 2131034872;

    public static int purple_500 = 2131034873;

    public static int purple_700 = 2131034874;

    public static int teal_200 = 2131034887;

    public static int teal_700 = 2131034888;

    public static int white = 2131034893;

    private color() {
    }
  }

  public static final class drawable {
    public static int barcode = 2131165306;

    public static int check = 2131165315;

    public static int coil = 2131165316;

    public static int help = 2131165324;

    public static int ic_arrow_right = 2131165326;

    public static int ic_launcher_background = 2131165336;

    public static int ic_launcher_foreground = 2131165337;

    public static int menu_1 = 2131165369;

    public static int menu_2 = 2131165370;

    public static int menu_3 = 2131165371;

    public static int menu_4 = 2131165372;

    public static int menu_5 = 2131165373;

    public static int menu_6 = 2131165374;

    public static int menu_7 = 2131165375;

    public static int menu_8 = 2131165376;

    public static int no_data = 2131165415;

    public static int nodata = 2131165416;

    public static int tc_logo = 2131165430;

    private drawable() {
    }
  }

  public static final class font {
    public static int noto_sans_kr = 2131230720;

    public static int noto_sans_kr_regular = 2131230721;

    public static int pretendard_black = 2131230722;

    public static int pretendard_medium = 2131230723;

    public static int pretendard_regular = 2131230724;

    public static int pretendard_semibold = 2131230725;

    private font() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131623936;

    public static int ic_launcher_round = 2131623937;

    private mipmap() {
    }
  }

  public static final class raw {
    public static int error = 2131755008;

    public static int lottie_error = 2131755010;

    public static int lottie_success = 2131755011;

    public static int success = 2131755009;

    private raw() {
    }
  }

  public static final class string {
    public static int app_name = 2131820572;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_Costis = 2131886637;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2132017152;

    public static int data_extraction_rules = 2132017153;

    private xml() {
    }
  }
}
