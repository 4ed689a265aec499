/*
 * Defines the fixed set of display languages as one abstract base with a nested final subclass per
 * language, each holding a single eager INSTANCE built from a two-letter code. The base keeps the
 * code and a mutable isSelected flag that the picker sets, and turns the code into a name written
 * in the language itself through java.util.Locale. Because every language is one shared object,
 * identity comparison identifies a language, and a flag set through one reference is seen through
 * all others.
 */
package model;

import java.util.Locale;

/**
 * A language the app can be shown in. Each entry is a single shared instance; isSelected is the
 * picker's current choice. Default (English) is the fallback choice.
 */
public abstract class SupportedLanguage {
    /**
     * Public and mutable, and shared by everyone holding the INSTANCE; nothing here resets it.
     */
    public boolean isSelected;
    private final String languageCode;

    /**
     * Package-private, so subclasses can only be declared in this package; the nested ones add a
     * private constructor that leaves INSTANCE as their only object.
     */
    SupportedLanguage(String languageCode) {
        this.languageCode = languageCode;
    }

    /** A bare ISO 639 code, as Locale.getLanguage() gives it. */
    public String getLanguageCode() {
        return languageCode;
    }

    /** The language's name in that language, e.g. "Deutsch" for "de". */
    public String getDisplayName() {
        // The code is read as a BCP 47 tag; a bare code such as "fr" gives a locale with only a
        // language set.
        Locale locale = Locale.forLanguageTag(languageCode);
        // Naming the locale in its own language gives the native name, so "fr" gives "français"
        // rather than an English name.
        String name = locale.getDisplayLanguage(locale);
        // An empty name is taken to mean the runtime gave no name, and the raw code is shown
        // instead.
        if (name.isEmpty()) {
            return languageCode;
        }
        // The first character is upper-cased with the language's own casing rules, so "français"
        // becomes "Français". Names in scripts without case, such as Japanese, stay as they are.
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    /**
     * Named Default rather than after its language, but it is built exactly like every other
     * entry.
     */
    public static final class Default extends SupportedLanguage {
        /**
         * Created when the class is first initialised; the private constructor leaves no other way
         * to get an instance.
         */
        public static final Default INSTANCE = new Default();

        private Default() {
            // Passes "en" up. Every subclass below follows the same pattern with its own code. Two
            // entries sharing a code would get the same name and the same item id in the picker.
            super("en");
        }
    }

    public static final class Arabic extends SupportedLanguage {
        public static final Arabic INSTANCE = new Arabic();

        private Arabic() {
            super("ar");
        }
    }

    public static final class Bengali extends SupportedLanguage {
        public static final Bengali INSTANCE = new Bengali();

        private Bengali() {
            super("bn");
        }
    }

    public static final class Czech extends SupportedLanguage {
        public static final Czech INSTANCE = new Czech();

        private Czech() {
            super("cs");
        }
    }

    public static final class Danish extends SupportedLanguage {
        public static final Danish INSTANCE = new Danish();

        private Danish() {
            super("da");
        }
    }

    public static final class German extends SupportedLanguage {
        public static final German INSTANCE = new German();

        private German() {
            super("de");
        }
    }

    public static final class Greek extends SupportedLanguage {
        public static final Greek INSTANCE = new Greek();

        private Greek() {
            // Greek uses the ISO 639 code "el", which is what Locale.getLanguage reports for Greek
            // locales.
            super("el");
        }
    }

    public static final class Spanish extends SupportedLanguage {
        public static final Spanish INSTANCE = new Spanish();

        private Spanish() {
            super("es");
        }
    }

    public static final class Persian extends SupportedLanguage {
        public static final Persian INSTANCE = new Persian();

        private Persian() {
            super("fa");
        }
    }

    public static final class Finnish extends SupportedLanguage {
        public static final Finnish INSTANCE = new Finnish();

        private Finnish() {
            super("fi");
        }
    }

    public static final class French extends SupportedLanguage {
        public static final French INSTANCE = new French();

        private French() {
            super("fr");
        }
    }

    public static final class Hindi extends SupportedLanguage {
        public static final Hindi INSTANCE = new Hindi();

        private Hindi() {
            super("hi");
        }
    }

    public static final class Croatian extends SupportedLanguage {
        public static final Croatian INSTANCE = new Croatian();

        private Croatian() {
            super("hr");
        }
    }

    public static final class Hungarian extends SupportedLanguage {
        public static final Hungarian INSTANCE = new Hungarian();

        private Hungarian() {
            super("hu");
        }
    }

    public static final class Italian extends SupportedLanguage {
        public static final Italian INSTANCE = new Italian();

        private Italian() {
            super("it");
        }
    }

    public static final class Japanese extends SupportedLanguage {
        public static final Japanese INSTANCE = new Japanese();

        private Japanese() {
            super("ja");
        }
    }

    public static final class Korean extends SupportedLanguage {
        public static final Korean INSTANCE = new Korean();

        private Korean() {
            super("ko");
        }
    }

    public static final class Malayalam extends SupportedLanguage {
        public static final Malayalam INSTANCE = new Malayalam();

        private Malayalam() {
            super("ml");
        }
    }

    public static final class Marathi extends SupportedLanguage {
        public static final Marathi INSTANCE = new Marathi();

        private Marathi() {
            super("mr");
        }
    }

    public static final class Malay extends SupportedLanguage {
        public static final Malay INSTANCE = new Malay();

        private Malay() {
            super("ms");
        }
    }

    public static final class Dutch extends SupportedLanguage {
        public static final Dutch INSTANCE = new Dutch();

        private Dutch() {
            super("nl");
        }
    }

    public static final class Polish extends SupportedLanguage {
        public static final Polish INSTANCE = new Polish();

        private Polish() {
            super("pl");
        }
    }

    public static final class Portuguese extends SupportedLanguage {
        public static final Portuguese INSTANCE = new Portuguese();

        private Portuguese() {
            // A bare "pt" covers every Portuguese region, because Locale.getLanguage drops the
            // country.
            super("pt");
        }
    }

    public static final class Romanian extends SupportedLanguage {
        public static final Romanian INSTANCE = new Romanian();

        private Romanian() {
            super("ro");
        }
    }

    public static final class Russian extends SupportedLanguage {
        public static final Russian INSTANCE = new Russian();

        private Russian() {
            super("ru");
        }
    }

    public static final class Slovak extends SupportedLanguage {
        public static final Slovak INSTANCE = new Slovak();

        private Slovak() {
            super("sk");
        }
    }

    public static final class Swedish extends SupportedLanguage {
        public static final Swedish INSTANCE = new Swedish();

        private Swedish() {
            super("sv");
        }
    }

    public static final class Tamil extends SupportedLanguage {
        public static final Tamil INSTANCE = new Tamil();

        private Tamil() {
            super("ta");
        }
    }

    public static final class Telugu extends SupportedLanguage {
        public static final Telugu INSTANCE = new Telugu();

        private Telugu() {
            super("te");
        }
    }

    public static final class Thai extends SupportedLanguage {
        public static final Thai INSTANCE = new Thai();

        private Thai() {
            super("th");
        }
    }

    public static final class Turkish extends SupportedLanguage {
        public static final Turkish INSTANCE = new Turkish();

        private Turkish() {
            super("tr");
        }
    }

    public static final class Ukrainian extends SupportedLanguage {
        public static final Ukrainian INSTANCE = new Ukrainian();

        private Ukrainian() {
            super("uk");
        }
    }

    public static final class Urdu extends SupportedLanguage {
        public static final Urdu INSTANCE = new Urdu();

        private Urdu() {
            super("ur");
        }
    }

    public static final class Vietnamese extends SupportedLanguage {
        public static final Vietnamese INSTANCE = new Vietnamese();

        private Vietnamese() {
            super("vi");
        }
    }

    public static final class Chinese extends SupportedLanguage {
        public static final Chinese INSTANCE = new Chinese();

        private Chinese() {
            // A bare "zh" with no script or region. Chinese locales of any script or region report
            // "zh" from Locale.getLanguage, so they all map to this one entry.
            super("zh");
        }
    }
}
