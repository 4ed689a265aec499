package model;

import java.util.Locale;

/**
 * A language the app can be shown in. Each entry is a single shared instance; isSelected is the
 * picker's current choice. Default (English) is the fallback choice.
 */
public abstract class SupportedLanguage {
    public boolean isSelected;
    private final String languageCode;

    SupportedLanguage(String languageCode) {
        this.languageCode = languageCode;
    }

    /** A bare ISO 639 code, as Locale.getLanguage() gives it. */
    public String getLanguageCode() {
        return languageCode;
    }

    /** The language's name in that language, e.g. "Deutsch" for "de". */
    public String getDisplayName() {
        Locale locale = Locale.forLanguageTag(languageCode);
        String name = locale.getDisplayLanguage(locale);
        if (name.isEmpty()) {
            return languageCode;
        }
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    public static final class Default extends SupportedLanguage {
        public static final Default INSTANCE = new Default();

        private Default() {
            super("en");
        }
    }

    public static final class Second extends SupportedLanguage {
        public static final Second INSTANCE = new Second();

        private Second() {
            super("ar");
        }
    }

    public static final class Third extends SupportedLanguage {
        public static final Third INSTANCE = new Third();

        private Third() {
            super("bn");
        }
    }

    public static final class Fourth extends SupportedLanguage {
        public static final Fourth INSTANCE = new Fourth();

        private Fourth() {
            super("cs");
        }
    }

    public static final class Fifth extends SupportedLanguage {
        public static final Fifth INSTANCE = new Fifth();

        private Fifth() {
            super("da");
        }
    }

    public static final class Sixth extends SupportedLanguage {
        public static final Sixth INSTANCE = new Sixth();

        private Sixth() {
            super("de");
        }
    }

    public static final class Seventh extends SupportedLanguage {
        public static final Seventh INSTANCE = new Seventh();

        private Seventh() {
            super("el");
        }
    }

    public static final class Eighth extends SupportedLanguage {
        public static final Eighth INSTANCE = new Eighth();

        private Eighth() {
            super("es");
        }
    }

    public static final class Ninth extends SupportedLanguage {
        public static final Ninth INSTANCE = new Ninth();

        private Ninth() {
            super("fa");
        }
    }

    public static final class Tenth extends SupportedLanguage {
        public static final Tenth INSTANCE = new Tenth();

        private Tenth() {
            super("fi");
        }
    }

    public static final class Eleventh extends SupportedLanguage {
        public static final Eleventh INSTANCE = new Eleventh();

        private Eleventh() {
            super("fr");
        }
    }

    public static final class Twelfth extends SupportedLanguage {
        public static final Twelfth INSTANCE = new Twelfth();

        private Twelfth() {
            super("hi");
        }
    }

    public static final class Thirteenth extends SupportedLanguage {
        public static final Thirteenth INSTANCE = new Thirteenth();

        private Thirteenth() {
            super("hr");
        }
    }

    public static final class Fourteenth extends SupportedLanguage {
        public static final Fourteenth INSTANCE = new Fourteenth();

        private Fourteenth() {
            super("hu");
        }
    }

    public static final class Fifteenth extends SupportedLanguage {
        public static final Fifteenth INSTANCE = new Fifteenth();

        private Fifteenth() {
            super("it");
        }
    }

    public static final class Sixteenth extends SupportedLanguage {
        public static final Sixteenth INSTANCE = new Sixteenth();

        private Sixteenth() {
            super("ja");
        }
    }

    public static final class Seventeenth extends SupportedLanguage {
        public static final Seventeenth INSTANCE = new Seventeenth();

        private Seventeenth() {
            super("ko");
        }
    }

    public static final class Eighteenth extends SupportedLanguage {
        public static final Eighteenth INSTANCE = new Eighteenth();

        private Eighteenth() {
            super("ml");
        }
    }

    public static final class Nineteenth extends SupportedLanguage {
        public static final Nineteenth INSTANCE = new Nineteenth();

        private Nineteenth() {
            super("mr");
        }
    }

    public static final class Twentieth extends SupportedLanguage {
        public static final Twentieth INSTANCE = new Twentieth();

        private Twentieth() {
            super("ms");
        }
    }

    public static final class TwentyFirst extends SupportedLanguage {
        public static final TwentyFirst INSTANCE = new TwentyFirst();

        private TwentyFirst() {
            super("nl");
        }
    }

    public static final class TwentySecond extends SupportedLanguage {
        public static final TwentySecond INSTANCE = new TwentySecond();

        private TwentySecond() {
            super("pl");
        }
    }

    public static final class TwentyThird extends SupportedLanguage {
        public static final TwentyThird INSTANCE = new TwentyThird();

        private TwentyThird() {
            super("pt");
        }
    }

    public static final class TwentyFourth extends SupportedLanguage {
        public static final TwentyFourth INSTANCE = new TwentyFourth();

        private TwentyFourth() {
            super("ro");
        }
    }

    public static final class TwentyFifth extends SupportedLanguage {
        public static final TwentyFifth INSTANCE = new TwentyFifth();

        private TwentyFifth() {
            super("ru");
        }
    }

    public static final class TwentySixth extends SupportedLanguage {
        public static final TwentySixth INSTANCE = new TwentySixth();

        private TwentySixth() {
            super("sk");
        }
    }

    public static final class TwentySeventh extends SupportedLanguage {
        public static final TwentySeventh INSTANCE = new TwentySeventh();

        private TwentySeventh() {
            super("sv");
        }
    }

    public static final class TwentyEighth extends SupportedLanguage {
        public static final TwentyEighth INSTANCE = new TwentyEighth();

        private TwentyEighth() {
            super("ta");
        }
    }

    public static final class TwentyNinth extends SupportedLanguage {
        public static final TwentyNinth INSTANCE = new TwentyNinth();

        private TwentyNinth() {
            super("te");
        }
    }

    public static final class Thirtieth extends SupportedLanguage {
        public static final Thirtieth INSTANCE = new Thirtieth();

        private Thirtieth() {
            super("th");
        }
    }

    public static final class ThirtyFirst extends SupportedLanguage {
        public static final ThirtyFirst INSTANCE = new ThirtyFirst();

        private ThirtyFirst() {
            super("tr");
        }
    }

    public static final class ThirtySecond extends SupportedLanguage {
        public static final ThirtySecond INSTANCE = new ThirtySecond();

        private ThirtySecond() {
            super("uk");
        }
    }

    public static final class ThirtyThird extends SupportedLanguage {
        public static final ThirtyThird INSTANCE = new ThirtyThird();

        private ThirtyThird() {
            super("ur");
        }
    }

    public static final class ThirtyFourth extends SupportedLanguage {
        public static final ThirtyFourth INSTANCE = new ThirtyFourth();

        private ThirtyFourth() {
            super("vi");
        }
    }

    public static final class ThirtyFifth extends SupportedLanguage {
        public static final ThirtyFifth INSTANCE = new ThirtyFifth();

        private ThirtyFifth() {
            super("zh");
        }
    }
}
