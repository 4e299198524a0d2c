/*
 * Names a large set of TIFF tag numbers as shared key objects and reads their values out of the
 * attribute table this class extends. Every key is a public static final field built once, during
 * class initialization, by asking KeyFactory.of for a factory and calling key with the tag number
 * and a second argument. Each hasX method answers presence by passing one key to the inherited
 * has. Each getX method passes the same key to exactly one inherited typed reader: getInt,
 * getInts, getString, getBytes, getRational, getRationals, getFloats or getDoubles. Enumerated
 * tags go one step further and hand the int from getInt to a type's static of method. Instances
 * declare no fields of their own, so all per-image values live in the superclass while the keys
 * are shared by every instance.
 */
package unnamed;

import solvazo.settings.RenderPreset;

/**
 * Keys of TIFF tags by tag number, with typed accessors for their values.
 */
public class TiffTagSet extends AttributeTable {
    /**
     * Key for tag number 254, read by getTag254 through getInt and converted with
     * NewSubfileType.of. The fields from here through Tag700 obtain their factory from
     * KeyFactory.of with a RenderPreset.decode result and pass a TextCodec.decode result as the
     * second argument to key. The one exception is Tag700, whose second argument is a string
     * literal. The key objects are what has and the typed readers receive, so a new key in this
     * range should be built the same way as its neighbours.
     */
    public static final Object Tag254=KeyFactory.of(RenderPreset.decode("")).key(254,TextCodec.decode(""));
    /**
     * Tag 255 backs getTag255, which converts its int with SubfileType.of, and hasTag255, so
     * callers can test for presence before the conversion runs.
     */
    public static final Object Tag255=KeyFactory.of(RenderPreset.decode("")).key(255,TextCodec.decode(""));
    /**
     * ImageWidth, ImageLength, BitsPerSample and Compression are named by role rather than by
     * number, and their accessors use the same names. getImageWidth and getImageLength return a
     * single int, getBitsPerSample returns an int array, and getCompression returns a
     * CompressionType.
     */
    public static final Object ImageWidth=KeyFactory.of(RenderPreset.decode("")).key(256,TextCodec.decode(""));
    public static final Object ImageLength=KeyFactory.of(RenderPreset.decode("")).key(257,TextCodec.decode(""));
    public static final Object BitsPerSample=KeyFactory.of(RenderPreset.decode("")).key(258,TextCodec.decode(""));
    public static final Object Compression=KeyFactory.of(RenderPreset.decode("")).key(259,TextCodec.decode(""));
    /**
     * Tag262 is read and tested by getPhotometricInterpretation and hasPhotometricInterpretation
     * rather than by methods named after the number, so a search for getTag262 or hasTag262 finds
     * nothing.
     */
    public static final Object Tag262=KeyFactory.of(RenderPreset.decode("")).key(262,TextCodec.decode(""));
    public static final Object Tag263=KeyFactory.of(RenderPreset.decode("")).key(263,TextCodec.decode(""));
    public static final Object Tag264=KeyFactory.of(RenderPreset.decode("")).key(264,TextCodec.decode(""));
    public static final Object Tag265=KeyFactory.of(RenderPreset.decode("")).key(265,TextCodec.decode(""));
    public static final Object Tag266=KeyFactory.of(RenderPreset.decode("")).key(266,TextCodec.decode(""));
    public static final Object Tag269=KeyFactory.of(RenderPreset.decode("")).key(269,TextCodec.decode(""));
    public static final Object Tag270=KeyFactory.of(RenderPreset.decode("")).key(270,TextCodec.decode(""));
    public static final Object Tag271=KeyFactory.of(RenderPreset.decode("")).key(271,TextCodec.decode(""));
    public static final Object Tag272=KeyFactory.of(RenderPreset.decode("")).key(272,TextCodec.decode(""));
    /**
     * StripOffsets and StripByteCounts are both read through getInt, so their getters yield one
     * int each rather than an array. What getInt returns when the table holds several values under
     * one of these keys is decided by the superclass, not here.
     */
    public static final Object StripOffsets=KeyFactory.of(RenderPreset.decode("")).key(273,TextCodec.decode(""));
    public static final Object Tag274=KeyFactory.of(RenderPreset.decode("")).key(274,TextCodec.decode(""));
    public static final Object Tag277=KeyFactory.of(RenderPreset.decode("")).key(277,TextCodec.decode(""));
    public static final Object Tag278=KeyFactory.of(RenderPreset.decode("")).key(278,TextCodec.decode(""));
    public static final Object StripByteCounts=KeyFactory.of(RenderPreset.decode("")).key(279,TextCodec.decode(""));
    public static final Object Tag280=KeyFactory.of(RenderPreset.decode("")).key(280,TextCodec.decode(""));
    public static final Object Tag281=KeyFactory.of(RenderPreset.decode("")).key(281,TextCodec.decode(""));
    /**
     * XResolution and YResolution are read as single Rational values through getRational. Keys
     * such as Tag318 and Tag319 instead go through getRationals and come back as arrays.
     */
    public static final Object XResolution=KeyFactory.of(RenderPreset.decode("")).key(282,TextCodec.decode(""));
    public static final Object YResolution=KeyFactory.of(RenderPreset.decode("")).key(283,TextCodec.decode(""));
    /**
     * The int stored under PlanarConfiguration is converted by PlanarConfigurationType.of in
     * getPlanarConfiguration. The field and the converting type carry different names, so follow
     * the Type suffix when tracing the conversion.
     */
    public static final Object PlanarConfiguration=KeyFactory.of(RenderPreset.decode("")).key(284,TextCodec.decode(""));
    public static final Object Tag285=KeyFactory.of(RenderPreset.decode("")).key(285,TextCodec.decode(""));
    public static final Object Tag286=KeyFactory.of(RenderPreset.decode("")).key(286,TextCodec.decode(""));
    public static final Object Tag287=KeyFactory.of(RenderPreset.decode("")).key(287,TextCodec.decode(""));
    public static final Object Tag288=KeyFactory.of(RenderPreset.decode("")).key(288,TextCodec.decode(""));
    public static final Object Tag289=KeyFactory.of(RenderPreset.decode("")).key(289,TextCodec.decode(""));
    public static final Object Tag290=KeyFactory.of(RenderPreset.decode("")).key(290,TextCodec.decode(""));
    public static final Object Tag291=KeyFactory.of(RenderPreset.decode("")).key(291,TextCodec.decode(""));
    public static final Object Tag292=KeyFactory.of(RenderPreset.decode("")).key(292,TextCodec.decode(""));
    public static final Object Tag293=KeyFactory.of(RenderPreset.decode("")).key(293,TextCodec.decode(""));
    public static final Object Tag296=KeyFactory.of(RenderPreset.decode("")).key(296,TextCodec.decode(""));
    public static final Object Tag297=KeyFactory.of(RenderPreset.decode("")).key(297,TextCodec.decode(""));
    public static final Object Tag300=KeyFactory.of(RenderPreset.decode("")).key(300,TextCodec.decode(""));
    public static final Object Tag301=KeyFactory.of(RenderPreset.decode("")).key(301,TextCodec.decode(""));
    /**
     * Tag305 is the key behind getSoftware and hasSoftware; no accessor in this class is named
     * after the number 305.
     */
    public static final Object Tag305=KeyFactory.of(RenderPreset.decode("")).key(305,TextCodec.decode(""));
    /**
     * DateTime and Artist are read as Strings through getString. getDateTime and getArtist return
     * exactly what that reader yields, with no parsing or trimming in this class.
     */
    public static final Object DateTime=KeyFactory.of(RenderPreset.decode("")).key(306,TextCodec.decode(""));
    public static final Object Artist=KeyFactory.of(RenderPreset.decode("")).key(315,TextCodec.decode(""));
    public static final Object Tag316=KeyFactory.of(RenderPreset.decode("")).key(316,TextCodec.decode(""));
    public static final Object Tag317=KeyFactory.of(RenderPreset.decode("")).key(317,TextCodec.decode(""));
    public static final Object Tag318=KeyFactory.of(RenderPreset.decode("")).key(318,TextCodec.decode(""));
    public static final Object Tag319=KeyFactory.of(RenderPreset.decode("")).key(319,TextCodec.decode(""));
    public static final Object Tag322=KeyFactory.of(RenderPreset.decode("")).key(322,TextCodec.decode(""));
    public static final Object Tag323=KeyFactory.of(RenderPreset.decode("")).key(323,TextCodec.decode(""));
    public static final Object Tag324=KeyFactory.of(RenderPreset.decode("")).key(324,TextCodec.decode(""));
    public static final Object Tag325=KeyFactory.of(RenderPreset.decode("")).key(325,TextCodec.decode(""));
    public static final Object Tag326=KeyFactory.of(RenderPreset.decode("")).key(326,TextCodec.decode(""));
    public static final Object Tag327=KeyFactory.of(RenderPreset.decode("")).key(327,TextCodec.decode(""));
    public static final Object Tag328=KeyFactory.of(RenderPreset.decode("")).key(328,TextCodec.decode(""));
    public static final Object Tag330=KeyFactory.of(RenderPreset.decode("")).key(330,TextCodec.decode(""));
    public static final Object Tag332=KeyFactory.of(RenderPreset.decode("")).key(332,TextCodec.decode(""));
    public static final Object Tag333=KeyFactory.of(RenderPreset.decode("")).key(333,TextCodec.decode(""));
    public static final Object Tag334=KeyFactory.of(RenderPreset.decode("")).key(334,TextCodec.decode(""));
    public static final Object Tag336=KeyFactory.of(RenderPreset.decode("")).key(336,TextCodec.decode(""));
    public static final Object Tag337=KeyFactory.of(RenderPreset.decode("")).key(337,TextCodec.decode(""));
    public static final Object Tag338=KeyFactory.of(RenderPreset.decode("")).key(338,TextCodec.decode(""));
    public static final Object Tag339=KeyFactory.of(RenderPreset.decode("")).key(339,TextCodec.decode(""));
    public static final Object Tag342=KeyFactory.of(RenderPreset.decode("")).key(342,TextCodec.decode(""));
    public static final Object Tag343=KeyFactory.of(RenderPreset.decode("")).key(343,TextCodec.decode(""));
    public static final Object Tag344=KeyFactory.of(RenderPreset.decode("")).key(344,TextCodec.decode(""));
    public static final Object Tag345=KeyFactory.of(RenderPreset.decode("")).key(345,TextCodec.decode(""));
    public static final Object Tag346=KeyFactory.of(RenderPreset.decode("")).key(346,TextCodec.decode(""));
    public static final Object Tag347=KeyFactory.of(RenderPreset.decode("")).key(347,TextCodec.decode(""));
    public static final Object Tag351=KeyFactory.of(RenderPreset.decode("")).key(351,TextCodec.decode(""));
    public static final Object Tag512=KeyFactory.of(RenderPreset.decode("")).key(512,TextCodec.decode(""));
    public static final Object Tag513=KeyFactory.of(RenderPreset.decode("")).key(513,TextCodec.decode(""));
    public static final Object Tag514=KeyFactory.of(RenderPreset.decode("")).key(514,TextCodec.decode(""));
    public static final Object Tag515=KeyFactory.of(RenderPreset.decode("")).key(515,TextCodec.decode(""));
    public static final Object Tag517=KeyFactory.of(RenderPreset.decode("")).key(517,TextCodec.decode(""));
    public static final Object Tag518=KeyFactory.of(RenderPreset.decode("")).key(518,TextCodec.decode(""));
    public static final Object Tag519=KeyFactory.of(RenderPreset.decode("")).key(519,TextCodec.decode(""));
    public static final Object Tag520=KeyFactory.of(RenderPreset.decode("")).key(520,TextCodec.decode(""));
    public static final Object Tag521=KeyFactory.of(RenderPreset.decode("")).key(521,TextCodec.decode(""));
    public static final Object Tag529=KeyFactory.of(RenderPreset.decode("")).key(529,TextCodec.decode(""));
    public static final Object Tag530=KeyFactory.of(RenderPreset.decode("")).key(530,TextCodec.decode(""));
    public static final Object Tag531=KeyFactory.of(RenderPreset.decode("")).key(531,TextCodec.decode(""));
    public static final Object Tag532=KeyFactory.of(RenderPreset.decode("")).key(532,TextCodec.decode(""));
    /**
     * Tag700 still takes its factory from a RenderPreset.decode result, but passes a string
     * literal to key where its neighbours pass a TextCodec.decode result. Its getter reads the
     * value as a byte array.
     */
    public static final Object Tag700=KeyFactory.of(RenderPreset.decode("")).key(700,"");
    /**
     * From Tag32781 through Tag37500 the two decoders swap roles. The factory comes from
     * KeyFactory.of with a TextCodec.decode result, the same way the constructor builds the
     * factory it hands to the superclass, and RenderPreset.decode supplies the second argument to
     * key.
     */
    public static final Object Tag32781=KeyFactory.of(TextCodec.decode("")).key(32781,RenderPreset.decode(""));
    /**
     * Tag33421, Tag33422 and Tag33423 are read as an int array, bytes and a String respectively.
     * Each key is tied to one reader only inside its getter, so changing a tag's value type means
     * changing that reader call, not the key.
     */
    public static final Object Tag33421=KeyFactory.of(TextCodec.decode("")).key(33421,RenderPreset.decode(""));
    public static final Object Tag33422=KeyFactory.of(TextCodec.decode("")).key(33422,RenderPreset.decode(""));
    public static final Object Tag33423=KeyFactory.of(TextCodec.decode("")).key(33423,RenderPreset.decode(""));
    public static final Object Tag33432=KeyFactory.of(TextCodec.decode("")).key(33432,RenderPreset.decode(""));
    public static final Object Tag33434=KeyFactory.of(TextCodec.decode("")).key(33434,RenderPreset.decode(""));
    public static final Object Tag33437=KeyFactory.of(TextCodec.decode("")).key(33437,RenderPreset.decode(""));
    /**
     * Tag33723 is declared before Tag33550, so the fields are not strictly ordered by number. The
     * same happens later with Tag50780, Tag50778, Tag50740, Tag61441, Tag42240, Tag50397 and
     * Tag50793, so search by number rather than by position when editing.
     */
    public static final Object Tag33723=KeyFactory.of(TextCodec.decode("")).key(33723,RenderPreset.decode(""));
    public static final Object Tag33550=KeyFactory.of(TextCodec.decode("")).key(33550,RenderPreset.decode(""));
    /**
     * Tag33920, Tag33922 and Tag33550 are read through getDoubles and come back as double arrays,
     * as do Tag34264 and Tag34736.
     */
    public static final Object Tag33920=KeyFactory.of(TextCodec.decode("")).key(33920,RenderPreset.decode(""));
    public static final Object Tag33922=KeyFactory.of(TextCodec.decode("")).key(33922,RenderPreset.decode(""));
    /**
     * The tags from 34016 to 34030 mix readers. Tags 34016, 34017, 34018 and 34029 are Strings,
     * 34022 and 34027 are bytes, and the rest are single ints through getInt. The getter for
     * Tag34023 carries a Value suffix instead of the plain name.
     */
    public static final Object Tag34016=KeyFactory.of(TextCodec.decode("")).key(34016,RenderPreset.decode(""));
    public static final Object Tag34017=KeyFactory.of(TextCodec.decode("")).key(34017,RenderPreset.decode(""));
    public static final Object Tag34018=KeyFactory.of(TextCodec.decode("")).key(34018,RenderPreset.decode(""));
    public static final Object Tag34019=KeyFactory.of(TextCodec.decode("")).key(34019,RenderPreset.decode(""));
    public static final Object Tag34020=KeyFactory.of(TextCodec.decode("")).key(34020,RenderPreset.decode(""));
    public static final Object Tag34021=KeyFactory.of(TextCodec.decode("")).key(34021,RenderPreset.decode(""));
    public static final Object Tag34022=KeyFactory.of(TextCodec.decode("")).key(34022,RenderPreset.decode(""));
    public static final Object Tag34023=KeyFactory.of(TextCodec.decode("")).key(34023,RenderPreset.decode(""));
    public static final Object Tag34024=KeyFactory.of(TextCodec.decode("")).key(34024,RenderPreset.decode(""));
    public static final Object Tag34025=KeyFactory.of(TextCodec.decode("")).key(34025,RenderPreset.decode(""));
    public static final Object Tag34026=KeyFactory.of(TextCodec.decode("")).key(34026,RenderPreset.decode(""));
    public static final Object Tag34027=KeyFactory.of(TextCodec.decode("")).key(34027,RenderPreset.decode(""));
    public static final Object Tag34028=KeyFactory.of(TextCodec.decode("")).key(34028,RenderPreset.decode(""));
    public static final Object Tag34029=KeyFactory.of(TextCodec.decode("")).key(34029,RenderPreset.decode(""));
    public static final Object Tag34030=KeyFactory.of(TextCodec.decode("")).key(34030,RenderPreset.decode(""));
    /**
     * Tag34264 is read through getDoubles, and Tag34377 is a single int.
     */
    public static final Object Tag34264=KeyFactory.of(TextCodec.decode("")).key(34264,RenderPreset.decode(""));
    public static final Object Tag34377=KeyFactory.of(TextCodec.decode("")).key(34377,RenderPreset.decode(""));
    /**
     * Tag34665 is read as one int by getTag34665 and tested by hasTag34665.
     */
    public static final Object Tag34665=KeyFactory.of(TextCodec.decode("")).key(34665,RenderPreset.decode(""));
    /**
     * Tag34675 is read as raw bytes, with no interpretation in this class.
     */
    public static final Object Tag34675=KeyFactory.of(TextCodec.decode("")).key(34675,RenderPreset.decode(""));
    /**
     * Tag34735, Tag34736 and Tag34737 use three different readers, in order an int array, a double
     * array and a String.
     */
    public static final Object Tag34735=KeyFactory.of(TextCodec.decode("")).key(34735,RenderPreset.decode(""));
    public static final Object Tag34736=KeyFactory.of(TextCodec.decode("")).key(34736,RenderPreset.decode(""));
    public static final Object Tag34737=KeyFactory.of(TextCodec.decode("")).key(34737,RenderPreset.decode(""));
    /**
     * Tag34850 converts through ExposureProgram.of, and Tag34852 is a String. Tags 34853, 34855,
     * 34857 and 34859 are single ints, Tag34856 is bytes and Tag34858 is an int array.
     */
    public static final Object Tag34850=KeyFactory.of(TextCodec.decode("")).key(34850,RenderPreset.decode(""));
    public static final Object Tag34852=KeyFactory.of(TextCodec.decode("")).key(34852,RenderPreset.decode(""));
    public static final Object Tag34853=KeyFactory.of(TextCodec.decode("")).key(34853,RenderPreset.decode(""));
    public static final Object Tag34855=KeyFactory.of(TextCodec.decode("")).key(34855,RenderPreset.decode(""));
    public static final Object Tag34856=KeyFactory.of(TextCodec.decode("")).key(34856,RenderPreset.decode(""));
    public static final Object Tag34857=KeyFactory.of(TextCodec.decode("")).key(34857,RenderPreset.decode(""));
    public static final Object Tag34858=KeyFactory.of(TextCodec.decode("")).key(34858,RenderPreset.decode(""));
    public static final Object Tag34859=KeyFactory.of(TextCodec.decode("")).key(34859,RenderPreset.decode(""));
    /**
     * Tag36864 is read as bytes, while Tag36867 and Tag36868 are read as Strings.
     */
    public static final Object Tag36864=KeyFactory.of(TextCodec.decode("")).key(36864,RenderPreset.decode(""));
    public static final Object Tag36867=KeyFactory.of(TextCodec.decode("")).key(36867,RenderPreset.decode(""));
    public static final Object Tag36868=KeyFactory.of(TextCodec.decode("")).key(36868,RenderPreset.decode(""));
    /**
     * Tag37121 is read as bytes and Tag37122 as a single Rational.
     */
    public static final Object Tag37121=KeyFactory.of(TextCodec.decode("")).key(37121,RenderPreset.decode(""));
    public static final Object Tag37122=KeyFactory.of(TextCodec.decode("")).key(37122,RenderPreset.decode(""));
    /**
     * In the run from 37377 to 37399, three tags map their int through a converting type:
     * MeteringMode for 37383, LightSource for 37384 and TiffEpSensingMethod for 37399. Tags 37381
     * and 37391 are single Rationals reached through getters with a Value suffix. Tags 37387 and
     * 37397 are Rational arrays.
     */
    public static final Object Tag37377=KeyFactory.of(TextCodec.decode("")).key(37377,RenderPreset.decode(""));
    public static final Object Tag37378=KeyFactory.of(TextCodec.decode("")).key(37378,RenderPreset.decode(""));
    public static final Object Tag37379=KeyFactory.of(TextCodec.decode("")).key(37379,RenderPreset.decode(""));
    public static final Object Tag37380=KeyFactory.of(TextCodec.decode("")).key(37380,RenderPreset.decode(""));
    public static final Object Tag37381=KeyFactory.of(TextCodec.decode("")).key(37381,RenderPreset.decode(""));
    public static final Object Tag37382=KeyFactory.of(TextCodec.decode("")).key(37382,RenderPreset.decode(""));
    public static final Object Tag37383=KeyFactory.of(TextCodec.decode("")).key(37383,RenderPreset.decode(""));
    public static final Object Tag37384=KeyFactory.of(TextCodec.decode("")).key(37384,RenderPreset.decode(""));
    public static final Object Tag37385=KeyFactory.of(TextCodec.decode("")).key(37385,RenderPreset.decode(""));
    public static final Object Tag37386=KeyFactory.of(TextCodec.decode("")).key(37386,RenderPreset.decode(""));
    public static final Object Tag37387=KeyFactory.of(TextCodec.decode("")).key(37387,RenderPreset.decode(""));
    public static final Object Tag37388=KeyFactory.of(TextCodec.decode("")).key(37388,RenderPreset.decode(""));
    public static final Object Tag37389=KeyFactory.of(TextCodec.decode("")).key(37389,RenderPreset.decode(""));
    public static final Object Tag37390=KeyFactory.of(TextCodec.decode("")).key(37390,RenderPreset.decode(""));
    public static final Object Tag37391=KeyFactory.of(TextCodec.decode("")).key(37391,RenderPreset.decode(""));
    public static final Object Tag37392=KeyFactory.of(TextCodec.decode("")).key(37392,RenderPreset.decode(""));
    public static final Object Tag37393=KeyFactory.of(TextCodec.decode("")).key(37393,RenderPreset.decode(""));
    public static final Object Tag37394=KeyFactory.of(TextCodec.decode("")).key(37394,RenderPreset.decode(""));
    public static final Object Tag37395=KeyFactory.of(TextCodec.decode("")).key(37395,RenderPreset.decode(""));
    public static final Object Tag37396=KeyFactory.of(TextCodec.decode("")).key(37396,RenderPreset.decode(""));
    public static final Object Tag37397=KeyFactory.of(TextCodec.decode("")).key(37397,RenderPreset.decode(""));
    public static final Object Tag37398=KeyFactory.of(TextCodec.decode("")).key(37398,RenderPreset.decode(""));
    public static final Object Tag37399=KeyFactory.of(TextCodec.decode("")).key(37399,RenderPreset.decode(""));
    /**
     * Tag37500 takes its factory the way the preceding block does, but, like Tag700, passes a
     * string literal as its second argument. getTag37500 reads it as a single int.
     */
    public static final Object Tag37500=KeyFactory.of(TextCodec.decode("")).key(37500,"");
    /**
     * From Tag37510 onward the first construction returns: the factory comes from a
     * RenderPreset.decode result and the second argument from TextCodec.decode. It holds through
     * the final field.
     */
    public static final Object Tag37510=KeyFactory.of(RenderPreset.decode("")).key(37510,TextCodec.decode(""));
    public static final Object Tag37520=KeyFactory.of(RenderPreset.decode("")).key(37520,TextCodec.decode(""));
    public static final Object Tag37521=KeyFactory.of(RenderPreset.decode("")).key(37521,TextCodec.decode(""));
    public static final Object Tag37522=KeyFactory.of(RenderPreset.decode("")).key(37522,TextCodec.decode(""));
    public static final Object Tag37724=KeyFactory.of(RenderPreset.decode("")).key(37724,TextCodec.decode(""));
    /**
     * Tags 40960 to 40965 are read, in order, as bytes, a ColorSpace via of, an int, an int, a
     * String and an int.
     */
    public static final Object Tag40960=KeyFactory.of(RenderPreset.decode("")).key(40960,TextCodec.decode(""));
    public static final Object Tag40961=KeyFactory.of(RenderPreset.decode("")).key(40961,TextCodec.decode(""));
    public static final Object Tag40962=KeyFactory.of(RenderPreset.decode("")).key(40962,TextCodec.decode(""));
    public static final Object Tag40963=KeyFactory.of(RenderPreset.decode("")).key(40963,TextCodec.decode(""));
    public static final Object Tag40964=KeyFactory.of(RenderPreset.decode("")).key(40964,TextCodec.decode(""));
    public static final Object Tag40965=KeyFactory.of(RenderPreset.decode("")).key(40965,TextCodec.decode(""));
    /**
     * Tags 41483, 41486, 41487 and 41493 are single Rationals. Tag41484 is bytes, Tag41488 an int,
     * Tag41492 an int array, and Tag41495 converts through SensingMethod.of.
     */
    public static final Object Tag41483=KeyFactory.of(RenderPreset.decode("")).key(41483,TextCodec.decode(""));
    public static final Object Tag41484=KeyFactory.of(RenderPreset.decode("")).key(41484,TextCodec.decode(""));
    public static final Object Tag41486=KeyFactory.of(RenderPreset.decode("")).key(41486,TextCodec.decode(""));
    public static final Object Tag41487=KeyFactory.of(RenderPreset.decode("")).key(41487,TextCodec.decode(""));
    public static final Object Tag41488=KeyFactory.of(RenderPreset.decode("")).key(41488,TextCodec.decode(""));
    public static final Object Tag41492=KeyFactory.of(RenderPreset.decode("")).key(41492,TextCodec.decode(""));
    public static final Object Tag41493=KeyFactory.of(RenderPreset.decode("")).key(41493,TextCodec.decode(""));
    public static final Object Tag41495=KeyFactory.of(RenderPreset.decode("")).key(41495,TextCodec.decode(""));
    /**
     * Tag41728 converts through FileSourceType.of, Tag41729 is an int and Tag41730 is bytes.
     */
    public static final Object Tag41728=KeyFactory.of(RenderPreset.decode("")).key(41728,TextCodec.decode(""));
    public static final Object Tag41729=KeyFactory.of(RenderPreset.decode("")).key(41729,TextCodec.decode(""));
    public static final Object Tag41730=KeyFactory.of(RenderPreset.decode("")).key(41730,TextCodec.decode(""));
    /**
     * Tags 41985 to 41996 convert mostly through enum-like types: CustomRendered, ExposureMode,
     * IndexedLabel, GainControl, Contrast, Saturation and Sharpness. Tag41988 is a Rational,
     * 41989, 41990 and 41996 are ints, and 41995 is bytes. The getter for 41987 carries a Label
     * suffix.
     */
    public static final Object Tag41985=KeyFactory.of(RenderPreset.decode("")).key(41985,TextCodec.decode(""));
    public static final Object Tag41986=KeyFactory.of(RenderPreset.decode("")).key(41986,TextCodec.decode(""));
    public static final Object Tag41987=KeyFactory.of(RenderPreset.decode("")).key(41987,TextCodec.decode(""));
    public static final Object Tag41988=KeyFactory.of(RenderPreset.decode("")).key(41988,TextCodec.decode(""));
    public static final Object Tag41989=KeyFactory.of(RenderPreset.decode("")).key(41989,TextCodec.decode(""));
    public static final Object Tag41990=KeyFactory.of(RenderPreset.decode("")).key(41990,TextCodec.decode(""));
    public static final Object Tag41991=KeyFactory.of(RenderPreset.decode("")).key(41991,TextCodec.decode(""));
    public static final Object Tag41992=KeyFactory.of(RenderPreset.decode("")).key(41992,TextCodec.decode(""));
    public static final Object Tag41993=KeyFactory.of(RenderPreset.decode("")).key(41993,TextCodec.decode(""));
    public static final Object Tag41994=KeyFactory.of(RenderPreset.decode("")).key(41994,TextCodec.decode(""));
    public static final Object Tag41995=KeyFactory.of(RenderPreset.decode("")).key(41995,TextCodec.decode(""));
    public static final Object Tag41996=KeyFactory.of(RenderPreset.decode("")).key(41996,TextCodec.decode(""));
    /**
     * Tag42016 is read as a String through getTag42016.
     */
    public static final Object Tag42016=KeyFactory.of(RenderPreset.decode("")).key(42016,TextCodec.decode(""));
    /**
     * Tag50255 is read as an int. Tag61441, declared among the 50xxx keys, is read as bytes.
     */
    public static final Object Tag50255=KeyFactory.of(RenderPreset.decode("")).key(50255,TextCodec.decode(""));
    public static final Object Tag61441=KeyFactory.of(RenderPreset.decode("")).key(61441,TextCodec.decode(""));
    /**
     * Tag50341 and Tag50341Alt are built by two separate key calls with the same tag number,
     * 50341. getTag50341 reads bytes while getTag50341Alt reads a single int. Whether one key
     * finds a value stored under the other depends on how KeyFactory and AttributeTable compare
     * keys.
     */
    public static final Object Tag50341=KeyFactory.of(RenderPreset.decode("")).key(50341,TextCodec.decode(""));
    /**
     * Tags 50706 to 50741 mix readers. Tags 50706, 50707, 50710 and 50740 are bytes, and 50708,
     * 50709 and 50735 are Strings. Tags 50712, 50713 and 50717 are int arrays, and 50711, 50733
     * and 50741 are single ints. Most of 50714 to 50729, and also 50736, are Rational arrays. Tags
     * 50730 to 50732, 50734 and 50737 to 50739 are single Rationals.
     */
    public static final Object Tag50706=KeyFactory.of(RenderPreset.decode("")).key(50706,TextCodec.decode(""));
    public static final Object Tag50707=KeyFactory.of(RenderPreset.decode("")).key(50707,TextCodec.decode(""));
    public static final Object Tag50708=KeyFactory.of(RenderPreset.decode("")).key(50708,TextCodec.decode(""));
    public static final Object Tag50709=KeyFactory.of(RenderPreset.decode("")).key(50709,TextCodec.decode(""));
    public static final Object Tag50710=KeyFactory.of(RenderPreset.decode("")).key(50710,TextCodec.decode(""));
    public static final Object Tag50711=KeyFactory.of(RenderPreset.decode("")).key(50711,TextCodec.decode(""));
    public static final Object Tag50712=KeyFactory.of(RenderPreset.decode("")).key(50712,TextCodec.decode(""));
    public static final Object Tag50713=KeyFactory.of(RenderPreset.decode("")).key(50713,TextCodec.decode(""));
    public static final Object Tag50714=KeyFactory.of(RenderPreset.decode("")).key(50714,TextCodec.decode(""));
    public static final Object Tag50715=KeyFactory.of(RenderPreset.decode("")).key(50715,TextCodec.decode(""));
    public static final Object Tag50716=KeyFactory.of(RenderPreset.decode("")).key(50716,TextCodec.decode(""));
    public static final Object Tag50717=KeyFactory.of(RenderPreset.decode("")).key(50717,TextCodec.decode(""));
    public static final Object Tag50718=KeyFactory.of(RenderPreset.decode("")).key(50718,TextCodec.decode(""));
    /**
     * Tag50780 is a single Rational. Tag50778 and Tag50779, declared just after Tag50720, convert
     * through FirstCalibrationIlluminant.of and SecondCalibrationIlluminant.of.
     */
    public static final Object Tag50780=KeyFactory.of(RenderPreset.decode("")).key(50780,TextCodec.decode(""));
    public static final Object Tag50719=KeyFactory.of(RenderPreset.decode("")).key(50719,TextCodec.decode(""));
    public static final Object Tag50720=KeyFactory.of(RenderPreset.decode("")).key(50720,TextCodec.decode(""));
    public static final Object Tag50778=KeyFactory.of(RenderPreset.decode("")).key(50778,TextCodec.decode(""));
    public static final Object Tag50779=KeyFactory.of(RenderPreset.decode("")).key(50779,TextCodec.decode(""));
    public static final Object Tag50721=KeyFactory.of(RenderPreset.decode("")).key(50721,TextCodec.decode(""));
    public static final Object Tag50722=KeyFactory.of(RenderPreset.decode("")).key(50722,TextCodec.decode(""));
    public static final Object Tag50723=KeyFactory.of(RenderPreset.decode("")).key(50723,TextCodec.decode(""));
    public static final Object Tag50724=KeyFactory.of(RenderPreset.decode("")).key(50724,TextCodec.decode(""));
    public static final Object Tag50725=KeyFactory.of(RenderPreset.decode("")).key(50725,TextCodec.decode(""));
    public static final Object Tag50726=KeyFactory.of(RenderPreset.decode("")).key(50726,TextCodec.decode(""));
    public static final Object Tag50727=KeyFactory.of(RenderPreset.decode("")).key(50727,TextCodec.decode(""));
    public static final Object Tag50728=KeyFactory.of(RenderPreset.decode("")).key(50728,TextCodec.decode(""));
    public static final Object Tag50729=KeyFactory.of(RenderPreset.decode("")).key(50729,TextCodec.decode(""));
    public static final Object Tag50730=KeyFactory.of(RenderPreset.decode("")).key(50730,TextCodec.decode(""));
    public static final Object Tag50731=KeyFactory.of(RenderPreset.decode("")).key(50731,TextCodec.decode(""));
    public static final Object Tag50732=KeyFactory.of(RenderPreset.decode("")).key(50732,TextCodec.decode(""));
    public static final Object Tag50733=KeyFactory.of(RenderPreset.decode("")).key(50733,TextCodec.decode(""));
    public static final Object Tag50734=KeyFactory.of(RenderPreset.decode("")).key(50734,TextCodec.decode(""));
    public static final Object Tag50735=KeyFactory.of(RenderPreset.decode("")).key(50735,TextCodec.decode(""));
    public static final Object Tag50736=KeyFactory.of(RenderPreset.decode("")).key(50736,TextCodec.decode(""));
    public static final Object Tag50737=KeyFactory.of(RenderPreset.decode("")).key(50737,TextCodec.decode(""));
    public static final Object Tag50738=KeyFactory.of(RenderPreset.decode("")).key(50738,TextCodec.decode(""));
    public static final Object Tag50740=KeyFactory.of(RenderPreset.decode("")).key(50740,TextCodec.decode(""));
    public static final Object Tag50741=KeyFactory.of(RenderPreset.decode("")).key(50741,TextCodec.decode(""));
    public static final Object Tag50739=KeyFactory.of(RenderPreset.decode("")).key(50739,TextCodec.decode(""));
    /**
     * Tag50781, 50828, 50831 and 50833 are bytes, and 50827 is a String. Tags 50829 and 50830 are
     * int arrays, and 50832 and 50834 are Rational arrays.
     */
    public static final Object Tag50781=KeyFactory.of(RenderPreset.decode("")).key(50781,TextCodec.decode(""));
    public static final Object Tag50827=KeyFactory.of(RenderPreset.decode("")).key(50827,TextCodec.decode(""));
    public static final Object Tag50828=KeyFactory.of(RenderPreset.decode("")).key(50828,TextCodec.decode(""));
    public static final Object Tag50829=KeyFactory.of(RenderPreset.decode("")).key(50829,TextCodec.decode(""));
    public static final Object Tag50830=KeyFactory.of(RenderPreset.decode("")).key(50830,TextCodec.decode(""));
    public static final Object Tag50831=KeyFactory.of(RenderPreset.decode("")).key(50831,TextCodec.decode(""));
    public static final Object Tag50832=KeyFactory.of(RenderPreset.decode("")).key(50832,TextCodec.decode(""));
    public static final Object Tag50833=KeyFactory.of(RenderPreset.decode("")).key(50833,TextCodec.decode(""));
    public static final Object Tag50834=KeyFactory.of(RenderPreset.decode("")).key(50834,TextCodec.decode(""));
    /**
     * Tag42240 is read as a single int, although it is declared after the 508xx keys.
     */
    public static final Object Tag42240=KeyFactory.of(RenderPreset.decode("")).key(42240,TextCodec.decode(""));
    public static final Object Tag50341Alt=KeyFactory.of(RenderPreset.decode("")).key(50341,TextCodec.decode(""));
    /**
     * Tag50648 and Tag50879 are single ints and Tag50752 is an int array.
     */
    public static final Object Tag50648=KeyFactory.of(RenderPreset.decode("")).key(50648,TextCodec.decode(""));
    public static final Object Tag50752=KeyFactory.of(RenderPreset.decode("")).key(50752,TextCodec.decode(""));
    public static final Object Tag50879=KeyFactory.of(RenderPreset.decode("")).key(50879,TextCodec.decode(""));
    /**
     * Tags 50931, 50932, 50934, 50936 and 50942 are Strings. Tags 50933 and 50397 are int arrays,
     * and 50935 is a Rational. Tags 50938 to 50940 are float arrays, and 50941 converts through
     * ProfileEmbedPolicy.of.
     */
    public static final Object Tag50931=KeyFactory.of(RenderPreset.decode("")).key(50931,TextCodec.decode(""));
    public static final Object Tag50932=KeyFactory.of(RenderPreset.decode("")).key(50932,TextCodec.decode(""));
    public static final Object Tag50933=KeyFactory.of(RenderPreset.decode("")).key(50933,TextCodec.decode(""));
    public static final Object Tag50934=KeyFactory.of(RenderPreset.decode("")).key(50934,TextCodec.decode(""));
    public static final Object Tag50935=KeyFactory.of(RenderPreset.decode("")).key(50935,TextCodec.decode(""));
    public static final Object Tag50936=KeyFactory.of(RenderPreset.decode("")).key(50936,TextCodec.decode(""));
    public static final Object Tag50397=KeyFactory.of(RenderPreset.decode("")).key(50397,TextCodec.decode(""));
    public static final Object Tag50938=KeyFactory.of(RenderPreset.decode("")).key(50938,TextCodec.decode(""));
    public static final Object Tag50939=KeyFactory.of(RenderPreset.decode("")).key(50939,TextCodec.decode(""));
    public static final Object Tag50940=KeyFactory.of(RenderPreset.decode("")).key(50940,TextCodec.decode(""));
    public static final Object Tag50941=KeyFactory.of(RenderPreset.decode("")).key(50941,TextCodec.decode(""));
    public static final Object Tag50942=KeyFactory.of(RenderPreset.decode("")).key(50942,TextCodec.decode(""));
    /**
     * Tags 50964 and 50965 are Rational arrays, and 50966, 50967, 50968 and 50971 are Strings.
     * Tags 50969, 50972 and 50793 are bytes, and 50970 converts through PreviewColorSpace.of. Tags
     * 50974 and 50981 are int arrays, 50975 is an int and 50982 is a float array.
     */
    public static final Object Tag50964=KeyFactory.of(RenderPreset.decode("")).key(50964,TextCodec.decode(""));
    public static final Object Tag50965=KeyFactory.of(RenderPreset.decode("")).key(50965,TextCodec.decode(""));
    public static final Object Tag50966=KeyFactory.of(RenderPreset.decode("")).key(50966,TextCodec.decode(""));
    public static final Object Tag50967=KeyFactory.of(RenderPreset.decode("")).key(50967,TextCodec.decode(""));
    public static final Object Tag50968=KeyFactory.of(RenderPreset.decode("")).key(50968,TextCodec.decode(""));
    public static final Object Tag50969=KeyFactory.of(RenderPreset.decode("")).key(50969,TextCodec.decode(""));
    public static final Object Tag50970=KeyFactory.of(RenderPreset.decode("")).key(50970,TextCodec.decode(""));
    public static final Object Tag50971=KeyFactory.of(RenderPreset.decode("")).key(50971,TextCodec.decode(""));
    public static final Object Tag50972=KeyFactory.of(RenderPreset.decode("")).key(50972,TextCodec.decode(""));
    public static final Object Tag50793=KeyFactory.of(RenderPreset.decode("")).key(50793,TextCodec.decode(""));
    public static final Object Tag50974=KeyFactory.of(RenderPreset.decode("")).key(50974,TextCodec.decode(""));
    public static final Object Tag50975=KeyFactory.of(RenderPreset.decode("")).key(50975,TextCodec.decode(""));
    public static final Object Tag50981=KeyFactory.of(RenderPreset.decode("")).key(50981,TextCodec.decode(""));
    public static final Object Tag50982=KeyFactory.of(RenderPreset.decode("")).key(50982,TextCodec.decode(""));
    /**
     * Java serialization uses this value as the class's stream identity when instances are
     * serialized. Changing it makes previously written instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID=-2517805638960118907L;

    /**
     * Presence checks pass the shared key to the inherited has and read or convert nothing. That
     * makes them the way to test a tag before calling a getter, whose behaviour for a missing tag
     * is set by the superclass reader it calls.
     */
    public boolean hasTag36864 () {return has(Tag36864);}

    /**
     * getTag520 returns the array from getInts without copying it here, so whether a caller's
     * edits to it affect the table depends on getInts.
     */
    public int[] getTag520 () {return (getInts(Tag520));}

    /**
     * getTag34027 returns the byte array from getBytes unchanged, with no decoding of its contents
     * in this class.
     */
    public byte[] getTag34027 () {return (getBytes(Tag34027));}

    public boolean hasTag255 () {return has(Tag255);}

    /**
     * getTag50718 returns getRationals' result directly; its length and element order come from
     * the superclass.
     */
    public Rational[] getTag50718 () {return getRationals(Tag50718);}

    public boolean hasTag34030 () {return has(Tag34030);}

    /**
     * getImageLength returns a primitive int, so it can never hand back null. For a missing
     * ImageLength the result or exception comes from getInt, which is why hasImageLength exists
     * alongside it.
     */
    public int getImageLength () {return (getInt(ImageLength));}

    public byte[] getTag61441 () {return (getBytes(Tag61441));}

    public boolean hasTag34264 () {return has(Tag34264);}

    /**
     * The int is read first and only then mapped by TiffEpSensingMethod.of, so a missing tag makes
     * getInt act before the mapping runs. A stored 2, for instance, reaches of as 2 unchanged, and
     * the constant chosen for it is decided by TiffEpSensingMethod.
     */
    public TiffEpSensingMethod getTag37399 () {return (TiffEpSensingMethod.of(getInt(Tag37399)));}

    public boolean hasTag50726 () {return has(Tag50726);}

    public int[] getTag519 () {return (getInts(Tag519));}

    public boolean hasTag42240 () {return has(Tag42240);}

    /**
     * LightSource.of receives the raw int of Tag37384; the mapping from number to constant lives
     * entirely in LightSource.
     */
    public LightSource getTag37384 () {return (LightSource.of(getInt(Tag37384)));}

    public boolean hasTag37394 () {return has(Tag37394);}

    public boolean hasTag34018 () {return has(Tag34018);}

    public int[] getTag297 () {return (getInts(Tag297));}

    public int getTag34859 () {return (getInt(Tag34859));}

    public boolean hasTag323 () {return has(Tag323);}

    /**
     * getTag33432 returns the String from getString with no further handling.
     */
    public String getTag33432 () {return (getString(Tag33432));}

    public boolean hasTag50934 () {return has(Tag50934);}

    public boolean hasTag37122 () {return has(Tag37122);}

    /**
     * Tag296's int goes through ResolutionUnit.of. XResolution and YResolution have their own
     * Rational getters, so combining resolution with its unit takes three separate reads.
     */
    public ResolutionUnit getTag296 () {return (ResolutionUnit.of(getInt(Tag296)));}

    public boolean hasTag277 () {return has(Tag277);}

    public boolean hasTag271 () {return has(Tag271);}

    public boolean hasTag270 () {return has(Tag270);}

    public boolean hasTag50831 () {return has(Tag50831);}

    /**
     * Passes the superclass a KeyFactory built from a TextCodec.decode result, the same
     * construction the keys from Tag32781 through Tag37500 use for their factories. Instances add
     * no state beyond what AttributeTable's constructor sets up.
     */
    public TiffTagSet () {
        super(KeyFactory.of(TextCodec.decode("")));
    }

    /**
     * getTag50940 returns a float array from getFloats, as do getTag50938, getTag50939 and
     * getTag50982.
     */
    public float[] getTag50940 () {return (getFloats(Tag50940));}

    public byte[] getTag50831 () {return (getBytes(Tag50831));}

    public Rational[] getTag529 () {return getRationals(Tag529);}

    public boolean hasTag41994 () {return has(Tag41994);}

    /**
     * getStripByteCounts reads a single int, like getStripOffsets. A caller needing more than one
     * strip value cannot get it through these two accessors.
     */
    public int getStripByteCounts () {return (getInt(StripByteCounts));}

    public boolean hasTag34023 () {return has(Tag34023);}

    public int getTag515 () {return (getInt(Tag515));}

    public int getTag514 () {return (getInt(Tag514));}

    public int getTag37500 () {return (getInt(Tag37500));}

    /**
     * Named with a Value suffix, this getter reads Tag34023 as a single int and pairs with
     * hasTag34023; no plain getTag34023 exists in this class.
     */
    public int getTag34023Value () {return (getInt(Tag34023));}

    public Rational getTag50734 () {return getRational(Tag50734);}

    public boolean hasTag50723 () {return has(Tag50723);}

    public boolean hasTag333 () {return has(Tag333);}

    public String getTag285 () {return (getString(Tag285));}

    public int[] getTag530 () {return (getInts(Tag530));}

    public Rational getTag37386 () {return (getRational(Tag37386));}

    public boolean hasTag50712 () {return has(Tag50712);}

    public boolean hasTag40962 () {return has(Tag40962);}

    public boolean hasTag34020 () {return has(Tag34020);}

    /**
     * getBitsPerSample returns an int array, while ImageWidth and ImageLength are read as single
     * ints. Code that reads image dimensions and sample depth together must handle both shapes.
     */
    public int[] getBitsPerSample () {return (getInts(BitsPerSample));}

    public boolean hasTag519 () {return has(Tag519);}

    public String getTag50942 () {return (getString(Tag50942));}

    public boolean hasTag50737 () {return has(Tag50737);}

    public boolean hasTag518 () {return has(Tag518);}

    public Rational[] getTag50725 () {return getRationals(Tag50725);}

    public boolean hasTag50255 () {return has(Tag50255);}

    public boolean hasTag50710 () {return has(Tag50710);}

    public boolean hasTag50833 () {return has(Tag50833);}

    public boolean hasTag33550 () {return has(Tag33550);}

    public String getTag50932 () {return (getString(Tag50932));}

    public boolean hasTag337 () {return has(Tag337);}

    /**
     * ProfileEmbedPolicy.of receives Tag50941's int only after getInt has returned it.
     */
    public ProfileEmbedPolicy getTag50941 () {return (ProfileEmbedPolicy.of(getInt(Tag50941)));}

    public boolean hasTag37121 () {return has(Tag37121);}

    public boolean hasTag50779 () {return has(Tag50779);}

    public boolean hasTag50975 () {return has(Tag50975);}

    /**
     * getTag34736 returns the double array from getDoubles; Tag34735 and Tag34737 belong to the
     * same run but use int and String readers.
     */
    public double[] getTag34736 () {return (getDoubles(Tag34736));}

    public boolean hasTag34855 () {return has(Tag34855);}

    public String getTag316 () {return (getString(Tag316));}

    /**
     * getYResolution returns a single Rational; hasYResolution tests the same key without reading
     * it.
     */
    public Rational getYResolution () {return (getRational(YResolution));}

    public Rational[] getTag50736 () {return getRationals(Tag50736);}

    public int[] getTag50933 () {return (getInts(Tag50933));}

    public boolean hasTag34026 () {return has(Tag34026);}

    /**
     * Sharpness.of converts Tag41994's int, and hasTag41994 tests the same key.
     */
    public Sharpness getTag41994 () {return (Sharpness.of(getInt(Tag41994)));}

    public int[] getTag521 () {return (getInts(Tag521));}

    /**
     * MeteringMode.of receives Tag37383's int; the choice of constant is entirely MeteringMode's.
     */
    public MeteringMode getTag37383 () {return (MeteringMode.of(getInt(Tag37383)));}

    public boolean hasTag34859 () {return has(Tag34859);}

    public double[] getTag33920 () {return (getDoubles(Tag33920));}

    public int getTag277 () {return (getInt(Tag277));}

    public Rational getTag37390 () {return (getRational(Tag37390));}

    public boolean hasTag50940 () {return has(Tag50940);}

    public int getTag41996 () {return (getInt(Tag41996));}

    public Rational[] getTag50719 () {return getRationals(Tag50719);}

    public String getTag270 () {return (getString(Tag270));}

    public boolean hasTag274 () {return has(Tag274);}

    public String getTag271 () {return (getString(Tag271));}

    public FileSourceType getTag41728 () {return (FileSourceType.of(getInt(Tag41728)));}

    public Rational[] getTag37387 () {return getRationals(Tag37387);}

    public byte[] getTag34675 () {return (getBytes(Tag34675));}

    public boolean hasTag33432 () {return has(Tag33432);}

    public boolean hasTag50724 () {return has(Tag50724);}

    public byte[] getTag50969 () {return (getBytes(Tag50969));}

    public boolean hasTag50720 () {return has(Tag50720);}

    public byte[] getTag41730 () {return (getBytes(Tag41730));}

    public String getTag34016 () {return (getString(Tag34016));}

    public boolean hasTag287 () {return has(Tag287);}

    public Rational[] getTag50728 () {return getRationals(Tag50728);}

    public boolean hasTag41993 () {return has(Tag41993);}

    public boolean hasTag50738 () {return has(Tag50738);}

    public String getTag50931 () {return (getString(Tag50931));}

    public boolean hasTag37381 () {return has(Tag37381);}

    public int getTag317 () {return (getInt(Tag317));}

    public boolean hasTag41995 () {return has(Tag41995);}

    public boolean hasTag50739 () {return has(Tag50739);}

    public boolean hasTag50733 () {return has(Tag50733);}

    public String getTag50708 () {return (getString(Tag50708));}

    /**
     * Named with a Value suffix, this getter reads Tag37381 as a single Rational; no plain
     * getTag37381 exists here.
     */
    public Rational getTag37381Value () {return (getRational(Tag37381));}

    public int getTag322 () {return (getInt(Tag322));}

    public boolean hasTag285 () {return has(Tag285);}

    /**
     * SensingMethod.of converts Tag41495. It is a different type from the TiffEpSensingMethod used
     * for Tag37399, so the two tags' values are not interchangeable through these accessors.
     */
    public SensingMethod getTag41495 () {return (SensingMethod.of(getInt(Tag41495)));}

    public int getTag50733 () {return (getInt(Tag50733));}

    public boolean hasTag41996 () {return has(Tag41996);}

    public boolean hasTag33434 () {return has(Tag33434);}

    public Rational getTag41486 () {return (getRational(Tag41486));}

    public boolean hasTag41486 () {return has(Tag41486);}

    public boolean hasTag50780 () {return has(Tag50780);}

    public boolean hasTag50972 () {return has(Tag50972);}

    public boolean hasTag41492 () {return has(Tag41492);}

    public Rational getTag50737 () {return (getRational(Tag50737));}

    public int getTag50879 () {return (getInt(Tag50879));}

    public int[] getTag280 () {return (getInts(Tag280));}

    public boolean hasTag322 () {return has(Tag322);}

    public double[] getTag33550 () {return (getDoubles(Tag33550));}

    public boolean hasTag334 () {return has(Tag334);}

    public boolean hasTag50941 () {return has(Tag50941);}

    public boolean hasTag301 () {return has(Tag301);}

    public Rational getTag37382 () {return (getRational(Tag37382));}

    public boolean hasTag34735 () {return has(Tag34735);}

    public byte[] getTag336 () {return (getBytes(Tag336));}

    public Rational getTag41493 () {return (getRational(Tag41493));}

    public Rational getTag41487 () {return (getRational(Tag41487));}

    public boolean hasTag50711 () {return has(Tag50711);}

    public boolean hasTag50981 () {return has(Tag50981);}

    public float[] getTag50938 () {return (getFloats(Tag50938));}

    public int[] getTag324 () {return (getInts(Tag324));}

    public boolean hasTag265 () {return has(Tag265);}

    public int[] getTag50829 () {return (getInts(Tag50829));}

    public boolean hasTag37395 () {return has(Tag37395);}

    public int[] getTag50713 () {return (getInts(Tag50713));}

    public boolean hasTag37383 () {return has(Tag37383);}

    public int getTag41990 () {return (getInt(Tag41990));}

    public byte[] getTag347 () {return (getBytes(Tag347));}

    public int getTag346 () {return (getInt(Tag346));}

    /**
     * getSoftware reads Tag305, not a field with a matching name, and hasSoftware tests that same
     * key.
     */
    public String getSoftware () {return (getString(Tag305));}

    public boolean hasTag37377 () {return has(Tag37377);}

    public boolean hasTag700 () {return has(Tag700);}

    public Rational getTag50780 () {return (getRational(Tag50780));}

    public boolean hasTag346 () {return has(Tag346);}

    /**
     * CustomRendered.of receives Tag41985's int, and hasTag41985 tests presence first if callers
     * need it.
     */
    public CustomRendered getTag41985 () {return (CustomRendered.of(getInt(Tag41985)));}

    /**
     * Reads the Tag50341Alt key as a single int, whereas getTag50341 reads the other key with the
     * same tag number as bytes.
     */
    public int getTag50341Alt () {return (getInt(Tag50341Alt));}

    public int[] getTag34735 () {return (getInts(Tag34735));}

    public boolean hasTag50730 () {return has(Tag50730);}

    public int getTag512 () {return (getInt(Tag512));}

    /**
     * PreviewColorSpace.of converts Tag50970. It is a separate type from the ColorSpace used for
     * Tag40961.
     */
    public PreviewColorSpace getTag50970 () {return (PreviewColorSpace.of(getInt(Tag50970)));}

    public boolean hasTag41487 () {return has(Tag41487);}

    public int[] getTag330 () {return (getInts(Tag330));}

    public int getTag334 () {return (getInt(Tag334));}

    public boolean hasTag50964 () {return has(Tag50964);}

    public boolean hasTag290 () {return has(Tag290);}

    public Rational getTag37378 () {return (getRational(Tag37378));}

    public byte[] getTag50706 () {return (getBytes(Tag50706));}

    public int getTag266 () {return (getInt(Tag266));}

    public boolean hasXResolution () {return has(XResolution);}

    public boolean hasTag264 () {return has(Tag264);}

    public int[] getTag517 () {return (getInts(Tag517));}

    public boolean hasTag33920 () {return has(Tag33920);}

    public int getTag351 () {return (getInt(Tag351));}

    public int getTag50741 () {return (getInt(Tag50741));}

    public boolean hasTag34856 () {return has(Tag34856);}

    public boolean hasTag41989 () {return has(Tag41989);}

    public int getTag34855 () {return (getInt(Tag34855));}

    public float[] getTag50939 () {return (getFloats(Tag50939));}

    public boolean hasTag50933 () {return has(Tag50933);}

    public int getTag34028 () {return (getInt(Tag34028));}

    public boolean hasTag33423 () {return has(Tag33423);}

    public byte[] getTag50740 () {return (getBytes(Tag50740));}

    public Rational getTag50730 () {return (getRational(Tag50730));}

    public boolean hasTag531 () {return has(Tag531);}

    public boolean hasTag34736 () {return has(Tag34736);}

    public boolean hasTag338 () {return has(Tag338);}

    public byte[] getTag37724 () {return (getBytes(Tag37724));}

    public byte[] getTag37389 () {return (getBytes(Tag37389));}

    public int[] getTag291 () {return (getInts(Tag291));}

    public boolean hasTag50938 () {return has(Tag50938);}

    public boolean hasTag339 () {return has(Tag339);}

    public byte[] getTag34022 () {return (getBytes(Tag34022));}

    public int getTag37385 () {return (getInt(Tag37385));}

    public boolean hasTag517 () {return has(Tag517);}

    public boolean hasTag50793 () {return has(Tag50793);}

    public boolean hasTag37510 () {return has(Tag37510);}

    public int getTag41488 () {return (getInt(Tag41488));}

    public boolean hasTag41988 () {return has(Tag41988);}

    public int getTag265 () {return (getInt(Tag265));}

    /**
     * Tests Tag262 under a descriptive name. getPhotometricInterpretation reads the same key and
     * converts it with PhotometricInterpretation.of.
     */
    public boolean hasPhotometricInterpretation () {return has(Tag262);}

    public int[] getTag325 () {return (getInts(Tag325));}

    public String getTag50827 () {return (getString(Tag50827));}

    public boolean hasTag36867 () {return has(Tag36867);}

    public byte[] getTag50828 () {return (getBytes(Tag50828));}

    public boolean hasTag266 () {return has(Tag266);}

    public int[] getTag50717 () {return (getInts(Tag50717));}

    public boolean hasTag514 () {return has(Tag514);}

    public boolean hasTag324 () {return has(Tag324);}

    public Rational getTag50739 () {return (getRational(Tag50739));}

    public boolean hasTag34025 () {return has(Tag34025);}

    public String getTag37522 () {return (getString(Tag37522));}

    public boolean hasTag318 () {return has(Tag318);}

    public boolean hasTag50970 () {return has(Tag50970);}

    public int getTag34024 () {return (getInt(Tag34024));}

    public Rational getTag286 () {return (getRational(Tag286));}

    public boolean hasTag263 () {return has(Tag263);}

    public Rational[] getTag50720 () {return getRationals(Tag50720);}

    public boolean hasTag515 () {return has(Tag515);}

    public int getTag41989 () {return (getInt(Tag41989));}

    public boolean hasTag336 () {return has(Tag336);}

    public boolean hasTag50974 () {return has(Tag50974);}

    public boolean hasTag50718 () {return has(Tag50718);}

    public int getTag41729 () {return (getInt(Tag41729));}

    public Rational getTag37122 () {return (getRational(Tag37122));}

    public Rational[] getTag50723 () {return getRationals(Tag50723);}

    public boolean hasTag34019 () {return has(Tag34019);}

    public boolean hasDateTime () {return has(DateTime);}

    public boolean hasTag37391 () {return has(Tag37391);}

    public int getTag34021 () {return (getInt(Tag34021));}

    public boolean hasTag50728 () {return has(Tag50728);}

    public boolean hasTag332 () {return has(Tag332);}

    public boolean hasTag37389 () {return has(Tag37389);}

    public boolean hasTag37392 () {return has(Tag37392);}

    public boolean hasTag50778 () {return has(Tag50778);}

    public boolean hasTag50752 () {return has(Tag50752);}

    public byte[] getTag34856 () {return (getBytes(Tag34856));}

    public boolean hasTag328 () {return has(Tag328);}

    /**
     * GainControl.of receives Tag41991's int after getInt returns.
     */
    public GainControl getTag41991 () {return (GainControl.of(getInt(Tag41991)));}

    public boolean hasTag50968 () {return has(Tag50968);}

    public boolean hasTag50936 () {return has(Tag50936);}

    public boolean hasTag292 () {return has(Tag292);}

    public boolean hasTag40960 () {return has(Tag40960);}

    public String getTag34737 () {return (getString(Tag34737));}

    /**
     * Orientation.of maps Tag274's int. A caller that needs to tell absence apart from a stored
     * value should call hasTag274 first.
     */
    public Orientation getTag274 () {return (Orientation.of(getInt(Tag274)));}

    public boolean hasTag41488 () {return has(Tag41488);}

    /**
     * Reads PlanarConfiguration as an int and converts it with PlanarConfigurationType.of.
     * hasPlanarConfiguration tests the same key.
     */
    public PlanarConfigurationType getPlanarConfiguration () {return (PlanarConfigurationType.of(getInt(PlanarConfiguration)));}

    public String getTag272 () {return (getString(Tag272));}

    public int getTag50255 () {return (getInt(Tag50255));}

    public int getTag34853 () {return (getInt(Tag34853));}

    public int getTag37392 () {return (getInt(Tag37392));}

    public boolean hasTag50967 () {return has(Tag50967);}

    public boolean hasTag50969 () {return has(Tag50969);}

    public byte[] getTag36864 () {return (getBytes(Tag36864));}

    public boolean hasTag50829 () {return has(Tag50829);}

    public byte[] getTag41995 () {return (getBytes(Tag41995));}

    public int[] getTag289 () {return (getInts(Tag289));}

    public Rational[] getTag50834 () {return getRationals(Tag50834);}

    public boolean hasTag300 () {return has(Tag300);}

    public int getTag34019 () {return (getInt(Tag34019));}

    public String getTag50934 () {return (getString(Tag50934));}

    public int[] getTag50830 () {return (getInts(Tag50830));}

    public Rational getTag37377 () {return (getRational(Tag37377));}

    /**
     * Reads Compression through getInt and passes the number to CompressionType.of. If the table
     * holds 1 for this key, of receives 1 and the CompressionType constant returned is whatever of
     * maps 1 to.
     */
    public CompressionType getCompression () {return (CompressionType.of(getInt(Compression)));}

    public Rational getTag37380 () {return (getRational(Tag37380));}

    public boolean hasTag40965 () {return has(Tag40965);}

    public boolean hasTag50722 () {return has(Tag50722);}

    public boolean hasTag50714 () {return has(Tag50714);}

    public byte[] getTag37121 () {return (getBytes(Tag37121));}

    public int getTag300 () {return (getInt(Tag300));}

    public boolean hasTag50931 () {return has(Tag50931);}

    public boolean hasTag34675 () {return has(Tag34675);}

    public byte[] getTag40960 () {return (getBytes(Tag40960));}

    /**
     * Contrast.of converts Tag41992's int, and hasTag41992 tests presence.
     */
    public Contrast getTag41992 () {return (Contrast.of(getInt(Tag41992)));}

    public int getTag293 () {return (getInt(Tag293));}

    public boolean hasTag521 () {return has(Tag521);}

    public boolean hasTag50709 () {return has(Tag50709);}

    public boolean hasTag33723 () {return has(Tag33723);}

    public int[] getTag339 () {return (getInts(Tag339));}

    public byte[] getTag50972 () {return (getBytes(Tag50972));}

    public boolean hasTag37500 () {return has(Tag37500);}

    /**
     * NewSubfileType.of converts Tag254's int, and hasTag254 tests the same key.
     */
    public NewSubfileType getTag254 () {return (NewSubfileType.of(getInt(Tag254)));}

    public byte[] getTag50833 () {return (getBytes(Tag50833));}

    public int getTag40963 () {return (getInt(Tag40963));}

    public boolean hasImageWidth () {return has(ImageWidth);}

    public String getArtist () {return (getString(Artist));}

    public boolean hasTag50965 () {return has(Tag50965);}

    public Rational getTag41483 () {return (getRational(Tag41483));}

    public boolean hasCompression () {return has(Compression);}

    /**
     * getImageWidth returns a primitive int from getInt; pair it with hasImageWidth when the tag
     * may be absent.
     */
    public int getImageWidth () {return (getInt(ImageWidth));}

    public byte[] getTag50793 () {return (getBytes(Tag50793));}

    public boolean hasTag50879 () {return has(Tag50879);}

    public String getTag333 () {return (getString(Tag333));}

    public boolean hasTag50935 () {return has(Tag50935);}

    public boolean hasTag41495 () {return has(Tag41495);}

    public boolean hasTag34853 () {return has(Tag34853);}

    public boolean hasTag50741 () {return has(Tag50741);}

    public boolean hasTag50397 () {return has(Tag50397);}

    public Rational[] getTag50721 () {return getRationals(Tag50721);}

    public int getTag290 () {return (getInt(Tag290));}

    public int getTag34026 () {return (getInt(Tag34026));}

    public boolean hasTag50725 () {return has(Tag50725);}

    public boolean hasTag50932 () {return has(Tag50932);}

    public int[] getTag301 () {return (getInts(Tag301));}

    public boolean hasTag37378 () {return has(Tag37378);}

    public boolean hasTag50715 () {return has(Tag50715);}

    public String getTag33423 () {return (getString(Tag33423));}

    public Rational getTag287 () {return (getRational(Tag287));}

    public boolean hasTag37380 () {return has(Tag37380);}

    public boolean hasTag532 () {return has(Tag532);}

    public String getTag37521 () {return (getString(Tag37521));}

    public int getTag50648 () {return (getInt(Tag50648));}

    public boolean hasTag33922 () {return has(Tag33922);}

    public boolean hasTag50731 () {return has(Tag50731);}

    public boolean hasTag50727 () {return has(Tag50727);}

    public float[] getTag50982 () {return (getFloats(Tag50982));}

    public Rational getTag37391Value () {return (getRational(Tag37391));}

    public String getTag33723 () {return (getString(Tag33723));}

    public boolean hasTag288 () {return has(Tag288);}

    public int getTag513 () {return (getInt(Tag513));}

    public boolean hasTag50740 () {return has(Tag50740);}

    /**
     * SecondCalibrationIlluminant.of converts Tag50779, and FirstCalibrationIlluminant.of handles
     * Tag50778 in a separate getter.
     */
    public SecondCalibrationIlluminant getTag50779 () {return (SecondCalibrationIlluminant.of(getInt(Tag50779)));}

    public String getTag34017 () {return (getString(Tag34017));}

    public boolean hasTag50830 () {return has(Tag50830);}

    public boolean hasTag37520 () {return has(Tag37520);}

    public boolean hasTag343 () {return has(Tag343);}

    public int getTag292 () {return (getInt(Tag292));}

    public int getTag263 () {return (getInt(Tag263));}

    public int getTag34020 () {return (getInt(Tag34020));}

    public boolean hasTag50939 () {return has(Tag50939);}

    public double[] getTag33922 () {return (getDoubles(Tag33922));}

    public byte[] getTag33422 () {return (getBytes(Tag33422));}

    public boolean hasTag50716 () {return has(Tag50716);}

    public boolean hasTag50734 () {return has(Tag50734);}

    public boolean hasStripByteCounts () {return has(StripByteCounts);}

    /**
     * ExposureProgram.of receives Tag34850's int, and hasTag34850 tests presence.
     */
    public ExposureProgram getTag34850 () {return (ExposureProgram.of(getInt(Tag34850)));}

    public Rational[] getTag319 () {return getRationals(Tag319);}

    public boolean hasTag50719 () {return has(Tag50719);}

    public String getTag42016 () {return (getString(Tag42016));}

    public boolean hasTag34016 () {return has(Tag34016);}

    public int getTag323 () {return (getInt(Tag323));}

    public int[] getTag33421 () {return (getInts(Tag33421));}

    public boolean hasTag33437 () {return has(Tag33437);}

    public boolean hasTag512 () {return has(Tag512);}

    public boolean hasTag41493 () {return has(Tag41493);}

    public boolean hasTag61441 () {return has(Tag61441);}

    public boolean hasTag42016 () {return has(Tag42016);}

    public Rational[] getTag50727 () {return getRationals(Tag50727);}

    public String getTag50966 () {return (getString(Tag50966));}

    public byte[] getTag50707 () {return (getBytes(Tag50707));}

    public boolean hasTag37390 () {return has(Tag37390);}

    public Rational[] getTag50716 () {return getRationals(Tag50716);}

    public boolean hasTag34024 () {return has(Tag34024);}

    public boolean hasTag291 () {return has(Tag291);}

    public int getTag264 () {return (getInt(Tag264));}

    public int getTag50975 () {return (getInt(Tag50975));}

    /**
     * getXResolution returns a single Rational; hasXResolution tests the same key.
     */
    public Rational getXResolution () {return (getRational(XResolution));}

    public boolean hasTag50707 () {return has(Tag50707);}

    public String getTag269 () {return (getString(Tag269));}

    public int getTag37393 () {return (getInt(Tag37393));}

    public String getTag34018 () {return (getString(Tag34018));}

    public boolean hasTag330 () {return has(Tag330);}

    public String getTag50971 () {return (getString(Tag50971));}

    public int getTag34377 () {return (getInt(Tag34377));}

    public int getTag344 () {return (getInt(Tag344));}

    public String getTag337 () {return (getString(Tag337));}

    public Rational[] getTag37397 () {return getRationals(Tag37397);}

    public boolean hasTag34028 () {return has(Tag34028);}

    public boolean hasTag342 () {return has(Tag342);}

    public boolean hasTag37384 () {return has(Tag37384);}

    public Rational[] getTag318 () {return getRationals(Tag318);}

    public boolean hasTag50971 () {return has(Tag50971);}

    public boolean hasTag41729 () {return has(Tag41729);}

    public boolean hasTag32781 () {return has(Tag32781);}

    public boolean hasTag286 () {return has(Tag286);}

    public Rational getTag50731 () {return (getRational(Tag50731));}

    public boolean hasTag281 () {return has(Tag281);}

    public boolean hasTag254 () {return has(Tag254);}

    public boolean hasTag50341Alt () {return has(Tag50341Alt);}

    public boolean hasTag37379 () {return has(Tag37379);}

    public Rational[] getTag50832 () {return getRationals(Tag50832);}

    public boolean hasArtist () {return has(Artist);}

    public boolean hasTag50341 () {return has(Tag50341);}

    public boolean hasTag37385 () {return has(Tag37385);}

    public boolean hasTag316 () {return has(Tag316);}

    /**
     * getStripOffsets reads one int through getInt. hasStripOffsets tests the same key without
     * reading it.
     */
    public int getStripOffsets () {return (getInt(StripOffsets));}

    public boolean hasTag327 () {return has(Tag327);}

    public String getTag37520 () {return (getString(Tag37520));}

    public boolean hasTag289 () {return has(Tag289);}

    public boolean hasTag41990 () {return has(Tag41990);}

    public Rational[] getTag50724 () {return getRationals(Tag50724);}

    public boolean hasTag297 () {return has(Tag297);}

    public boolean hasTag37724 () {return has(Tag37724);}

    public boolean hasTag520 () {return has(Tag520);}

    public boolean hasTag296 () {return has(Tag296);}

    public boolean hasTag278 () {return has(Tag278);}

    public boolean hasTag50648 () {return has(Tag50648);}

    public boolean hasTag41985 () {return has(Tag41985);}

    public boolean hasTag33421 () {return has(Tag33421);}

    public boolean hasTag50713 () {return has(Tag50713);}

    public boolean hasSoftware () {return has(Tag305);}

    public byte[] getTag700 () {return (getBytes(Tag700));}

    public int getTag345 () {return (getInt(Tag345));}

    public int getTag50711 () {return (getInt(Tag50711));}

    public byte[] getTag37510 () {return (getBytes(Tag37510));}

    public String getTag34852 () {return (getString(Tag34852));}

    public boolean hasTag34022 () {return has(Tag34022);}

    public String getTag37394 () {return (getString(Tag37394));}

    public boolean hasTag40964 () {return has(Tag40964);}

    public boolean hasTag347 () {return has(Tag347);}

    public boolean hasYResolution () {return has(YResolution);}

    public boolean hasTag269 () {return has(Tag269);}

    public boolean hasTag50717 () {return has(Tag50717);}

    public boolean hasTag34029 () {return has(Tag34029);}

    public Rational getTag37379 () {return (getRational(Tag37379));}

    public Rational getTag50935 () {return (getRational(Tag50935));}

    public int getTag531 () {return (getInt(Tag531));}

    public boolean hasTag280 () {return has(Tag280);}

    public boolean hasTag34737 () {return has(Tag34737);}

    public boolean hasTag37387 () {return has(Tag37387);}

    public boolean hasTag50982 () {return has(Tag50982);}

    public boolean hasTag317 () {return has(Tag317);}

    public Rational getTag50732 () {return (getRational(Tag50732));}

    public int getTag40962 () {return (getInt(Tag40962));}

    public String getTag36868 () {return (getString(Tag36868));}

    public boolean hasTag50966 () {return has(Tag50966);}

    public int getTag34665 () {return (getInt(Tag34665));}

    public int[] getTag50981 () {return (getInts(Tag50981));}

    public byte[] getTag37388 () {return (getBytes(Tag37388));}

    public boolean hasTag513 () {return has(Tag513);}

    public boolean hasTag529 () {return has(Tag529);}

    public boolean hasTag34021 () {return has(Tag34021);}

    public int getTag327 () {return (getInt(Tag327));}

    public boolean hasStripOffsets () {return has(StripOffsets);}

    public boolean hasTag34665 () {return has(Tag34665);}

    public boolean hasTag50827 () {return has(Tag50827);}

    public boolean hasTag40963 () {return has(Tag40963);}

    public boolean hasTag41986 () {return has(Tag41986);}

    public boolean hasTag351 () {return has(Tag351);}

    /**
     * Named with a Label suffix, this getter converts Tag41987's int with IndexedLabel.of.
     * hasTag41987 tests the same key, and no plain getTag41987 exists.
     */
    public IndexedLabel getTag41987Label () {return (IndexedLabel.of(getInt(Tag41987)));}

    public boolean hasTag50706 () {return has(Tag50706);}

    public Rational getTag33437 () {return (getRational(Tag33437));}

    /**
     * Reads Tag50341 as bytes. getTag50341Alt reads the other field with tag number 50341 as an
     * int, and each has its own presence check.
     */
    public byte[] getTag50341 () {return (getBytes(Tag50341));}

    public boolean hasTag530 () {return has(Tag530);}

    public boolean hasImageLength () {return has(ImageLength);}

    public boolean hasTag293 () {return has(Tag293);}

    public String getTag50967 () {return (getString(Tag50967));}

    public int getTag42240 () {return (getInt(Tag42240));}

    public int getTag34030 () {return (getInt(Tag34030));}

    public boolean hasTag36868 () {return has(Tag36868);}

    public boolean hasTag41730 () {return has(Tag41730);}

    public int[] getTag518 () {return (getInts(Tag518));}

    /**
     * SubfileType.of converts Tag255, a different type from the NewSubfileType used for Tag254.
     */
    public SubfileType getTag255 () {return (SubfileType.of(getInt(Tag255)));}

    public boolean hasTag41991 () {return has(Tag41991);}

    public boolean hasTag272 () {return has(Tag272);}

    public boolean hasTag50832 () {return has(Tag50832);}

    public int getTag34025 () {return (getInt(Tag34025));}

    public String getTag40964 () {return (getString(Tag40964));}

    public boolean hasTag50735 () {return has(Tag50735);}

    public boolean hasTag34027 () {return has(Tag34027);}

    public int getTag34857 () {return (getInt(Tag34857));}

    public Rational[] getTag50722 () {return getRationals(Tag50722);}

    /**
     * ExposureMode.of converts Tag41986, and hasTag41986 tests the same key.
     */
    public ExposureMode getTag41986 () {return (ExposureMode.of(getInt(Tag41986)));}

    public boolean hasTag50834 () {return has(Tag50834);}

    public int[] getTag41492 () {return (getInts(Tag41492));}

    public boolean hasTag41484 () {return has(Tag41484);}

    public Rational getTag41988 () {return (getRational(Tag41988));}

    public boolean hasTag34857 () {return has(Tag34857);}

    public boolean hasTag41987 () {return has(Tag41987);}

    public Rational getTag50738 () {return (getRational(Tag50738));}

    public int getTag278 () {return (getInt(Tag278));}

    public int[] getTag50397 () {return (getInts(Tag50397));}

    public boolean hasTag37398 () {return has(Tag37398);}

    public boolean hasPlanarConfiguration () {return has(PlanarConfiguration);}

    public boolean hasTag37397 () {return has(Tag37397);}

    public byte[] getTag37398 () {return (getBytes(Tag37398));}

    public boolean hasTag50708 () {return has(Tag50708);}

    public boolean hasTag34377 () {return has(Tag34377);}

    public Rational[] getTag50729 () {return getRationals(Tag50729);}

    public boolean hasTag37382 () {return has(Tag37382);}

    public boolean hasTag37388 () {return has(Tag37388);}

    public boolean hasTag37521 () {return has(Tag37521);}

    /**
     * Saturation.of receives Tag41993's int after getInt returns.
     */
    public Saturation getTag41993 () {return (Saturation.of(getInt(Tag41993)));}

    public int[] getTag50974 () {return (getInts(Tag50974));}

    public boolean hasTag33422 () {return has(Tag33422);}

    public boolean hasTag50781 () {return has(Tag50781);}

    public boolean hasTag37396 () {return has(Tag37396);}

    public boolean hasTag50942 () {return has(Tag50942);}

    public int[] getTag50752 () {return (getInts(Tag50752));}

    public int[] getTag281 () {return (getInts(Tag281));}

    public Rational[] getTag50714 () {return getRationals(Tag50714);}

    public boolean hasBitsPerSample () {return has(BitsPerSample);}

    public int[] getTag342 () {return (getInts(Tag342));}

    public byte[] getTag338 () {return (getBytes(Tag338));}

    public boolean hasTag345 () {return has(Tag345);}

    public byte[] getTag41484 () {return (getBytes(Tag41484));}

    public boolean hasTag34017 () {return has(Tag34017);}

    public boolean hasTag34850 () {return has(Tag34850);}

    public byte[] getTag50710 () {return (getBytes(Tag50710));}

    public String getTag36867 () {return (getString(Tag36867));}

    public Rational[] getTag50964 () {return getRationals(Tag50964);}

    public byte[] getTag343 () {return (getBytes(Tag343));}

    /**
     * FirstCalibrationIlluminant.of converts Tag50778, and hasTag50778 tests the same key.
     */
    public FirstCalibrationIlluminant getTag50778 () {return (FirstCalibrationIlluminant.of(getInt(Tag50778)));}

    public int getTag328 () {return (getInt(Tag328));}

    public String getTag50735 () {return (getString(Tag50735));}

    public boolean hasTag37393 () {return has(Tag37393);}

    public String getTag34029 () {return (getString(Tag34029));}

    public boolean hasTag319 () {return has(Tag319);}

    public boolean hasTag37386 () {return has(Tag37386);}

    public boolean hasTag41992 () {return has(Tag41992);}

    public Rational getTag33434 () {return (getRational(Tag33434));}

    public boolean hasTag50721 () {return has(Tag50721);}

    public double[] getTag34264 () {return (getDoubles(Tag34264));}

    public Rational[] getTag50715 () {return getRationals(Tag50715);}

    public int getTag332 () {return (getInt(Tag332));}

    public boolean hasTag326 () {return has(Tag326);}

    public int[] getTag34858 () {return (getInts(Tag34858));}

    public boolean hasTag34852 () {return has(Tag34852);}

    public boolean hasTag34858 () {return has(Tag34858);}

    public int getTag40965 () {return (getInt(Tag40965));}

    public boolean hasTag37522 () {return has(Tag37522);}

    public Rational[] getTag532 () {return getRationals(Tag532);}

    public boolean hasTag41483 () {return has(Tag41483);}

    public String getTag50968 () {return (getString(Tag50968));}

    public Rational[] getTag50965 () {return getRationals(Tag50965);}

    public String getTag37395 () {return (getString(Tag37395));}

    public int[] getTag288 () {return (getInts(Tag288));}

    public boolean hasTag50729 () {return has(Tag50729);}

    public Rational[] getTag50726 () {return getRationals(Tag50726);}

    public int[] getTag50712 () {return (getInts(Tag50712));}

    public boolean hasTag37399 () {return has(Tag37399);}

    public boolean hasTag41728 () {return has(Tag41728);}

    public boolean hasTag50828 () {return has(Tag50828);}

    public String getTag50936 () {return (getString(Tag50936));}

    public byte[] getTag50781 () {return (getBytes(Tag50781));}

    /**
     * ColorSpace.of converts Tag40961, and hasTag40961 tests the same key.
     */
    public ColorSpace getTag40961 () {return (ColorSpace.of(getInt(Tag40961)));}

    public int[] getTag37396 () {return (getInts(Tag37396));}

    /**
     * Reads Tag262 and converts it with PhotometricInterpretation.of. hasPhotometricInterpretation
     * tests the same key.
     */
    public PhotometricInterpretation getPhotometricInterpretation () {return (PhotometricInterpretation.of(getInt(Tag262)));}

    public boolean hasTag50732 () {return has(Tag50732);}

    public String getTag50709 () {return (getString(Tag50709));}

    public int getTag326 () {return (getInt(Tag326));}

    public boolean hasTag344 () {return has(Tag344);}

    public boolean hasTag50736 () {return has(Tag50736);}

    public boolean hasTag40961 () {return has(Tag40961);}

    public String getTag32781 () {return (getString(Tag32781));}

    /**
     * getDateTime returns the String from getString as stored, with no parsing into a date type in
     * this class.
     */
    public String getDateTime () {return (getString(DateTime));}

    /**
     * Tests Tag325, whose getter getTag325 returns an int array from getInts.
     */
    public boolean hasTag325 () {return has(Tag325);}
}
