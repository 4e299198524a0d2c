/*
 * Builds the application's icon set and its one sound clip once, in the constructor, and exposes
 * them as public fields that other code reads directly. Every icon is a SizedImageIcon made from a
 * looked-up name and a pixel size, so the whole set exists before any caller can touch a field.
 * Ten extra fields are filled at the end as second names for icons already built, so both names
 * point at one shared object. The constructor then finds a bundled resource, uses it as a file or
 * first copies it to a temporary file, and opens it as an audio Clip. If the sound cannot be
 * opened, soundClip is null.
 */
package solvazo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Date;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.ImageIcon;

import unnamed.MessageStrings;
import unnamed.SizedImageIcon;

/**
 * Holds the application's icons, each loaded at its display size.
 */
public class IconCache {
    /**
     * In the numbered fields from here down to icon20_121, the number after "icon" is the size
     * passed to SizedImageIcon when the field is built, and the number after the underscore only
     * tells the fields apart. For example, icon24_1 is built with 24 and icon32_15 with 32.
     */
    public ImageIcon icon24_1;
    /**
     * The named icons from addIcon to trailingIcon, and from autoIcon through the command icons,
     * are all built with size 20. Only the numbered fields use other sizes.
     */
    public ImageIcon addIcon;
    public ImageIcon clearIcon;
    public ImageIcon enableIcon;
    public ImageIcon grayIcon;
    public ImageIcon invertIcon;
    public ImageIcon panelIcon;
    public ImageIcon sepiaIcon;
    public ImageIcon sepiaSelectedIcon;
    public ImageIcon sepiaUnselectedIcon;
    public ImageIcon taskMarker;
    public ImageIcon toolIcon;
    public ImageIcon trailingIcon;
    /** The program's sound, read from the resource file. */
    public Clip soundClip;
    public ImageIcon autoIcon;
    public ImageIcon cancelDisabledIcon;
    public ImageIcon cancelIcon;
    public ImageIcon collapseIcon;
    public ImageIcon copyDisabledIcon;
    public ImageIcon copyIcon;
    public ImageIcon decreaseDisabledIcon;
    public ImageIcon decreaseIcon;
    public ImageIcon expandIcon;
    public ImageIcon increaseDisabledIcon;
    public ImageIcon increaseIcon;
    public ImageIcon leftArrowDisabledIcon;
    public ImageIcon leftArrowIcon;
    public ImageIcon leftDisabledIcon;
    public ImageIcon leftIcon;
    public ImageIcon levelIcon1;
    public ImageIcon levelIcon2;
    public ImageIcon levelIcon3;
    public ImageIcon levelIcon4;
    public ImageIcon levelIcon5;
    public ImageIcon levelIcon6;
    public ImageIcon levelIcon7;
    public ImageIcon levelIcon8;
    public ImageIcon levelIcon9;
    public ImageIcon levelIconOther;
    public ImageIcon listIcon;
    public ImageIcon listIconDisabled;
    public ImageIcon lockIcon;
    public ImageIcon lockRolloverIcon;
    public ImageIcon lockRolloverSelectedIcon;
    public ImageIcon lockSelectedIcon;
    public ImageIcon logoIcon;
    public ImageIcon minusDisabledIcon;
    public ImageIcon minusIcon;
    public ImageIcon moveDownDisabledIcon;
    public ImageIcon moveDownIcon;
    public ImageIcon moveDownUnmarkedDisabledIcon;
    public ImageIcon moveDownUnmarkedIcon;
    public ImageIcon plusDisabledIcon;
    public ImageIcon plusIcon;
    public ImageIcon previewIcon;
    public ImageIcon previousDisabledIcon;
    public ImageIcon previousIcon;
    public ImageIcon redoDisabledIcon;
    public ImageIcon redoIcon;
    public ImageIcon removeDisabledIcon;
    public ImageIcon removeIcon;
    public ImageIcon resetDisabledIcon;
    public ImageIcon resetIcon;
    public ImageIcon rightArrowDisabledIcon;
    public ImageIcon rightArrowIcon;
    public ImageIcon rightDisabledIcon;
    public ImageIcon rightIcon;
    public ImageIcon saveDisabledIcon;
    public ImageIcon saveIcon;
    public ImageIcon stopIcon;
    public ImageIcon toggleOffIcon;
    public ImageIcon toggleOnIcon;
    /**
     * These fields get no icon of their own. The constructor sets them last, to objects already
     * held by other fields, so the two fields share one instance.
     */
    public ImageIcon iconOn, iconOff, labelIcon, secondaryIcon, guiImprovementIcon, primaryIcon;
    public ImageIcon recommendedBehaviorIcon, iconToggleIcon, tertiaryIcon, deepDebugIcon;
    /**
     * The command icons are built in the same run as the other named icons, all at size 20, and
     * are not used as aliases.
     */
    public ImageIcon command9Icon;
    public ImageIcon command10Icon;
    public ImageIcon command18Icon;
    public ImageIcon command23Icon;
    public ImageIcon command26Icon;
    public ImageIcon command31Icon;
    public ImageIcon command37Icon;
    public ImageIcon command39Icon;
    public ImageIcon command45Icon;
    public ImageIcon command62Icon;
    public ImageIcon command64Icon;
    public ImageIcon command78Icon;
    public ImageIcon icon20_2;
    public ImageIcon icon20_3;
    public ImageIcon icon12_4;
    public ImageIcon icon20_5;
    public ImageIcon icon20_6;
    public ImageIcon icon20_7;
    public ImageIcon icon24_8;
    public ImageIcon icon20_9;
    public ImageIcon icon13_10;
    public ImageIcon icon16_11;
    public ImageIcon icon20_12;
    public ImageIcon icon20_13;
    public ImageIcon icon13_14;
    public ImageIcon icon32_15;
    public ImageIcon icon20_16;
    public ImageIcon icon20_17;
    public ImageIcon icon16_18;
    public ImageIcon icon16_19;
    public ImageIcon icon16_20;
    public ImageIcon icon24_21;
    public ImageIcon icon24_22;
    public ImageIcon icon15_23;
    public ImageIcon icon20_24;
    public ImageIcon icon24_25;
    public ImageIcon icon16_26;
    public ImageIcon icon24_27;
    public ImageIcon icon16_28;
    public ImageIcon icon16_29;
    public ImageIcon icon20_30;
    public ImageIcon icon20_31;
    public ImageIcon icon24_32;
    public ImageIcon icon20_33;
    public ImageIcon icon24_34;
    public ImageIcon icon16_35;
    public ImageIcon icon20_36;
    public ImageIcon icon20_37;
    public ImageIcon icon20_38;
    public ImageIcon icon16_39;
    public ImageIcon icon24_40;
    public ImageIcon icon20_41;
    public ImageIcon icon24_42;
    public ImageIcon icon20_43;
    public ImageIcon icon20_44;
    public ImageIcon icon24_45;
    /**
     * This null initializer does not last: the constructor assigns a size-20 icon to this field
     * before it returns normally.
     */
    public ImageIcon icon20_46 = null;
    public ImageIcon icon20_47;
    public ImageIcon icon20_48;
    public ImageIcon icon20_49;
    public ImageIcon icon12_50;
    public ImageIcon icon16_51;
    public ImageIcon icon13_52;
    public ImageIcon icon16_53;
    public ImageIcon icon20_54;
    public ImageIcon icon20_55;
    public ImageIcon icon13_56;
    public ImageIcon icon12_57;
    public ImageIcon icon20_58;
    /**
     * As with icon20_46, the null here is replaced by a size-24 icon in the constructor.
     */
    public ImageIcon icon24_59 = null;
    public ImageIcon icon16_60;
    public ImageIcon icon13_61;
    public ImageIcon icon20_62;
    public ImageIcon icon16_63;
    public ImageIcon icon16_64;
    public ImageIcon icon24_65;
    public ImageIcon icon20_66;
    public ImageIcon icon24_67;
    public ImageIcon icon20_68;
    public ImageIcon icon13_69;
    public ImageIcon icon16_70;
    public ImageIcon icon28_71;
    public ImageIcon icon20_72;
    public ImageIcon icon20_73;
    public ImageIcon icon13_74;
    public ImageIcon icon20_75;
    public ImageIcon icon20_76;
    public ImageIcon icon16_77;
    public ImageIcon icon16_78;
    public ImageIcon icon16_79;
    public ImageIcon icon16_80;
    public ImageIcon icon20_81;
    public ImageIcon icon16_82;
    public ImageIcon icon28_83;
    public ImageIcon icon13_84;
    public ImageIcon icon16_85;
    public ImageIcon icon28_86;
    public ImageIcon icon24_87;
    public ImageIcon icon16_88;
    public ImageIcon icon20_89;
    public ImageIcon icon28_90;
    public ImageIcon icon20_91;
    public ImageIcon icon24_92;
    public ImageIcon icon16_93;
    public ImageIcon icon20_94;
    public ImageIcon icon20_95;
    public ImageIcon icon20_96;
    public ImageIcon icon20_97;
    public ImageIcon icon24_98;
    public ImageIcon icon16_99;
    public ImageIcon icon20_100;
    public ImageIcon icon20_101;
    public ImageIcon icon24_102;
    public ImageIcon icon20_103;
    public ImageIcon icon24_104;
    public ImageIcon icon20_105;
    public ImageIcon icon20_106;
    public ImageIcon icon13_107;
    public ImageIcon icon20_108;
    public ImageIcon icon13_109;
    public ImageIcon icon16_110;
    /**
     * The file the sound clip is read from. It is a temporary copy when the resource URL has the
     * looked-up prefix, and otherwise the path taken from the URL itself. Both branches set it, so
     * after construction it is non-null unless an unchecked exception escaped first.
     */
    public File resourceFile;
    public ImageIcon icon16_112;
    public ImageIcon icon20_113;
    public ImageIcon icon24_114;
    public ImageIcon icon20_115;
    public ImageIcon icon20_116;
    public ImageIcon icon20_117;
    public ImageIcon icon20_118;
    public ImageIcon icon20_119;
    public ImageIcon icon20_120;
    public ImageIcon icon20_121;

    /**
     * All of the work happens here in the order icons, aliases, sound file, clip. A constructed
     * object therefore has every icon field filled, and its soundClip is either open or null.
     */
    public IconCache() {
        // Java already defaults these fields to null, and each one is assigned a SizedImageIcon
        // further down, so after a normal return none of them is still null.
        icon24_42 = null;
        icon24_92 = null;
        icon24_102 = null;
        icon24_27 = null;
        icon24_8 = null;
        icon20_58 = null;
        icon20_119 = null;
        icon20_38 = null;
        icon24_21 = null;
        icon20_72 = null;
        icon20_95 = null;
        icon24_87 = null;
        icon12_4 = null;
        icon20_106 = null;
        icon20_115 = null;
        icon24_104 = null;
        icon24_34 = null;
        icon15_23 = null;
        icon20_49 = null;
        icon20_47 = null;
        icon24_22 = null;
        icon20_81 = null;
        icon20_12 = null;
        icon24_25 = null;
        icon20_5 = null;
        icon20_30 = null;
        icon20_31 = null;
        icon16_53 = null;
        icon16_93 = null;
        icon16_60 = null;
        icon16_79 = null;
        icon20_113 = null;
        icon20_17 = null;
        icon20_103 = null;
        icon24_67 = null;
        icon20_43 = null;
        icon20_66 = null;
        icon24_40 = null;
        icon20_75 = null;
        icon20_3 = null;
        icon20_101 = null;
        icon20_97 = null;
        icon24_1 = null;
        icon24_98 = null;
        icon24_65 = null;
        icon20_2 = null;
        icon24_114 = null;
        icon20_16 = null;
        icon20_91 = null;
        icon20_54 = null;
        icon24_45 = null;
        icon20_48 = null;
        icon20_105 = null;
        icon20_24 = null;
        icon20_73 = null;
        icon20_36 = null;
        icon20_7 = null;
        icon20_117 = null;
        icon20_89 = null;
        icon20_100 = null;
        icon20_120 = null;
        icon20_9 = null;
        icon32_15 = null;
        icon20_68 = null;
        icon20_37 = null;
        icon20_55 = null;
        icon20_108 = null;
        icon20_121 = null;
        icon20_41 = null;
        icon20_76 = null;
        icon20_33 = null;
        icon20_94 = null;
        icon20_6 = null;
        icon20_62 = null;
        icon20_44 = null;
        icon20_116 = null;
        icon20_13 = null;
        icon20_96 = null;
        icon20_118 = null;
        icon16_110 = null;
        icon16_88 = null;
        icon16_28 = null;
        icon16_77 = null;
        icon16_63 = null;
        icon16_64 = null;
        icon16_82 = null;
        icon16_51 = null;
        icon16_78 = null;
        icon16_85 = null;
        icon16_20 = null;
        icon16_29 = null;
        icon16_80 = null;
        icon16_35 = null;
        icon16_11 = null;
        icon16_18 = null;
        icon24_32 = null;
        icon28_83 = null;
        icon28_90 = null;
        icon28_86 = null;
        icon28_71 = null;
        // resourceFile is set again in both branches of the resource check below. This null only
        // shows through if construction fails partway.
        resourceFile = null;
        // A message goes to Log.print before the first icon is built, and another goes out before
        // the sound step, so the log shows which stage construction reached.
        Log.print(MessageStrings.get(""));
        // SizedImageIcon is assignable to these ImageIcon fields, so it is an ImageIcon subclass.
        // Its first argument is a looked-up name and its second is the size. Icons are built
        // eagerly, so reading a field later never triggers loading.
        addIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        clearIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        enableIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        grayIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        invertIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        panelIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        sepiaIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        sepiaSelectedIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        sepiaUnselectedIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        taskMarker = new SizedImageIcon(MessageStrings.get(""), 20);
        toolIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        trailingIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        autoIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        cancelDisabledIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        cancelIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        collapseIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        copyDisabledIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        copyIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        decreaseDisabledIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        decreaseIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        expandIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        increaseDisabledIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        increaseIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        leftArrowDisabledIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        leftArrowIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        leftDisabledIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        leftIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        levelIcon1 = new SizedImageIcon(MessageStrings.get(""), 20);
        levelIcon2 = new SizedImageIcon(MessageStrings.get(""), 20);
        levelIcon3 = new SizedImageIcon(MessageStrings.get(""), 20);
        levelIcon4 = new SizedImageIcon(MessageStrings.get(""), 20);
        levelIcon5 = new SizedImageIcon(MessageStrings.get(""), 20);
        levelIcon6 = new SizedImageIcon(MessageStrings.get(""), 20);
        levelIcon7 = new SizedImageIcon(MessageStrings.get(""), 20);
        levelIcon8 = new SizedImageIcon(MessageStrings.get(""), 20);
        levelIcon9 = new SizedImageIcon(MessageStrings.get(""), 20);
        levelIconOther = new SizedImageIcon(MessageStrings.get(""), 20);
        listIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        listIconDisabled = new SizedImageIcon(MessageStrings.get(""), 20);
        lockIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        lockRolloverIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        lockRolloverSelectedIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        lockSelectedIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        logoIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        minusDisabledIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        minusIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        moveDownDisabledIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        moveDownIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        moveDownUnmarkedDisabledIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        moveDownUnmarkedIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        plusDisabledIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        plusIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        previewIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        previousDisabledIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        previousIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        redoDisabledIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        redoIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        removeDisabledIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        removeIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        resetDisabledIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        resetIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        rightArrowDisabledIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        rightArrowIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        rightDisabledIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        rightIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        saveDisabledIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        saveIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        stopIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        toggleOffIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        toggleOnIcon = new SizedImageIcon(MessageStrings.get(""), 20);
        // The twelve command icons use the same lookup and size 20 as the named icons above them.
        command9Icon = new SizedImageIcon(MessageStrings.get(""), 20);
        command10Icon = new SizedImageIcon(MessageStrings.get(""), 20);
        command18Icon = new SizedImageIcon(MessageStrings.get(""), 20);
        command23Icon = new SizedImageIcon(MessageStrings.get(""), 20);
        command26Icon = new SizedImageIcon(MessageStrings.get(""), 20);
        command31Icon = new SizedImageIcon(MessageStrings.get(""), 20);
        command37Icon = new SizedImageIcon(MessageStrings.get(""), 20);
        command39Icon = new SizedImageIcon(MessageStrings.get(""), 20);
        command45Icon = new SizedImageIcon(MessageStrings.get(""), 20);
        command62Icon = new SizedImageIcon(MessageStrings.get(""), 20);
        command64Icon = new SizedImageIcon(MessageStrings.get(""), 20);
        command78Icon = new SizedImageIcon(MessageStrings.get(""), 20);
        // From here the numbered icons are built, and the name argument alternates between
        // MessageStrings.get and com.drew.lang.aUX.H. The field order here differs from the
        // declaration order, which has no effect because no icon depends on another.
        icon20_48 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_105 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_24 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_73 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_36 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_7 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_117 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_89 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_100 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_120 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_108 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_121 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_41 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_76 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_9 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        // This is the only icon built at size 32, matching its field name.
        icon32_15 = new SizedImageIcon(MessageStrings.get(""), 32);
        icon20_37 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_68 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_55 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon16_53 = new SizedImageIcon(MessageStrings.get(""), 16);
        icon16_60 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                16);
        icon16_93 = new SizedImageIcon(MessageStrings.get(""), 16);
        icon16_79 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                16);
        // One of three icons built at size 12, together with icon12_57 and icon12_50 further down.
        icon12_4 = new SizedImageIcon(MessageStrings.get(""), 12);
        icon24_104 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                24);
        icon24_65 = new SizedImageIcon(MessageStrings.get(""), 24);
        icon24_114 = new SizedImageIcon(com.drew.lang.aUX.H(""), 24);
        icon24_1 = new SizedImageIcon(MessageStrings.get(""), 24);
        icon24_22 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                24);
        icon24_67 = new SizedImageIcon(MessageStrings.get(""), 24);
        icon24_92 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                24);
        icon24_102 = new SizedImageIcon(MessageStrings.get(""), 24);
        icon24_8 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                24);
        icon24_40 = new SizedImageIcon(MessageStrings.get(""), 24);
        icon24_45 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                24);
        icon24_27 = new SizedImageIcon(MessageStrings.get(""), 24);
        icon24_34 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                24);
        icon24_87 = new SizedImageIcon(MessageStrings.get(""), 24);
        icon24_21 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                24);
        icon24_59 = new SizedImageIcon(MessageStrings.get(""), 24);
        icon24_42 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                24);
        icon24_98 = new SizedImageIcon(MessageStrings.get(""), 24);
        icon24_25 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                24);
        icon20_81 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_16 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_31 = new SizedImageIcon(MessageStrings.get(""), 20);
        // This is the only size-15 icon in the set.
        icon15_23 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                15);
        icon20_43 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_75 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_115 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_38 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_66 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_106 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_113 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_30 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_17 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_3 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_49 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_2 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_95 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_12 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_5 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_46 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_54 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_47 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_72 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_103 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_58 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_101 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_97 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_91 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_119 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_33 = new SizedImageIcon(com.drew.lang.aUX.H(""), 20);
        icon20_94 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_6 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_44 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_62 = new SizedImageIcon(com.drew.lang.aUX.H(""), 20);
        icon20_116 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_13 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        icon20_96 = new SizedImageIcon(MessageStrings.get(""), 20);
        icon20_118 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                20);
        // Size 28 is used by four icons: icon28_83, icon28_90, icon28_86 and icon28_71.
        icon28_83 = new SizedImageIcon(MessageStrings.get(""), 28);
        icon28_90 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                28);
        icon16_110 = new SizedImageIcon(MessageStrings.get(""), 16);
        icon16_88 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                16);
        icon16_28 = new SizedImageIcon(MessageStrings.get(""), 16);
        icon16_77 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                16);
        icon16_63 = new SizedImageIcon(MessageStrings.get(""), 16);
        icon16_64 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                16);
        icon16_82 = new SizedImageIcon(MessageStrings.get(""), 16);
        icon16_51 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                16);
        icon16_78 = new SizedImageIcon(MessageStrings.get(""), 16);
        icon16_85 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                16);
        icon16_20 = new SizedImageIcon(MessageStrings.get(""), 16);
        icon16_29 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                16);
        icon16_80 = new SizedImageIcon(MessageStrings.get(""), 16);
        icon16_35 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                16);
        icon16_11 = new SizedImageIcon(MessageStrings.get(""), 16);
        icon16_18 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                16);
        icon24_32 = new SizedImageIcon(MessageStrings.get(""), 24);
        // The size-13 group begins here, and its eight icons are interleaved with size-12 and
        // size-16 ones below.
        icon13_74 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                13);
        icon13_14 = new SizedImageIcon(MessageStrings.get(""), 13);
        icon13_109 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                13);
        icon13_69 = new SizedImageIcon(MessageStrings.get(""), 13);
        icon13_61 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                13);
        icon13_56 = new SizedImageIcon(MessageStrings.get(""), 13);
        icon13_52 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                13);
        icon13_10 = new SizedImageIcon(MessageStrings.get(""), 13);
        icon13_84 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                13);
        icon13_107 = new SizedImageIcon(MessageStrings.get(""), 13);
        icon12_57 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                12);
        icon12_50 = new SizedImageIcon(MessageStrings.get(""), 12);
        icon28_86 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                28);
        icon28_71 = new SizedImageIcon(MessageStrings.get(""), 28);
        icon16_26 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                16);
        icon16_39 = new SizedImageIcon(MessageStrings.get(""), 16);
        icon16_70 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                16);
        icon16_112 = new SizedImageIcon(MessageStrings.get(""), 16);
        icon16_99 = new SizedImageIcon(com.drew.lang.aUX.H(""),
                16);
        icon16_19 = new SizedImageIcon(MessageStrings.get(""), 16);
        // the options panel's names for its icons
        iconOn = toggleOnIcon;
        // These alias assignments must stay after the icons they copy are built. Moved earlier,
        // they would copy null. Because they copy references, assigning a new icon to
        // toggleOffIcon later would not update iconOff.
        iconOff = toggleOffIcon;
        // labelIcon through deepDebugIcon reuse numbered size-20 icons: icon20_2, 3, 5, 6, 7, 9,
        // 12 and 13 in that order.
        labelIcon = icon20_2;
        secondaryIcon = icon20_3;
        guiImprovementIcon = icon20_5;
        primaryIcon = icon20_6;
        recommendedBehaviorIcon = icon20_7;
        iconToggleIcon = icon20_9;
        tertiaryIcon = icon20_12;
        deepDebugIcon = icon20_13;
        // The same path is used both for the URL check and for opening the stream, so the check
        // and the copy refer to one resource, found relative to the Resources class.
        String resourcePath = com.drew.lang.aUX.H("");
        // Class.getResource returns null when nothing is found, and the toString call below would
        // then throw a NullPointerException out of the constructor. The resource has to be
        // present.
        URL resourceUrl = Resources.class.getResource(resourcePath);
        // Resources behind a URL with this prefix are copied to a temporary file
        // that is deleted on exit; others are used directly.
        if (resourceUrl.toString().startsWith(MessageStrings.get(""))) {
            // The copy is needed because the clip is opened from a File further down, so a
            // resource that is not reachable as a plain file must be written out first.
            try {
                // This stream reads the resource bytes that the loop below copies.
                InputStream in = Resources.class.getResourceAsStream(resourcePath);
                // The file name is the current time in milliseconds with nothing added, inside the
                // application's temp directory. For example, 12345 ms gives "<tempdir>/12345". Two
                // instances built in the same millisecond would use the same name.
                resourceFile = new File(SolvaZoMain.getTempDir().getPath() + File.separator + new Date().getTime() + "");
                // FileOutputStream creates the file, or truncates an existing file with that name,
                // before any bytes are written.
                OutputStream out = new FileOutputStream(resourceFile);
                // The copy goes in 1024-byte chunks, writing only the count that each read
                // returns. A 2500-byte resource is written as 1024, 1024 and then 452 bytes.
                byte[] buffer = new byte[1024];
                int read;
                // InputStream.read returns -1 only at end of stream, which ends the loop. A return
                // of 0 would just write nothing and read again.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // Flushing and closing the output before the audio step makes the whole file
                // present on disk when getAudioInputStream reads it.
                out.flush();
                out.close();
                in.close();
                // deleteOnExit removes the copy when the JVM ends normally, so the file stays
                // available for the rest of the run while the clip may still refer to it.
                resourceFile.deleteOnExit();
            } catch (IOException e) {
                // An I/O failure is only printed and construction carries on. The clip step then
                // works on whatever file exists, and its own catch turns any failure there into a
                // null clip.
                e.printStackTrace();
            }
        } else {
            // For other URLs the path part is used directly as a file name. For example, a URL
            // "file:/a/b/res" gives the File "/a/b/res".
            resourceFile = new File(resourceUrl.getFile());
        }
        Log.print(com.drew.lang.aUX.H(""));
        try {
            soundClip = AudioSystem.getClip();
            // AudioSystem.getClip obtains a clip from the default audio system. Opening it loads
            // the data decoded from the file, so after this the clip no longer needs the stream.
            soundClip.open(AudioSystem.getAudioInputStream(resourceFile));
        } catch (Exception e) {
            // Any exception here, such as no audio line, an unrecognised file format or a missing
            // file, leaves soundClip null. Code that plays the sound must allow for a null clip.
            soundClip = null;
        }
    }
}
