/*
 * Configures the game's shared UI and holds its layout data. Static setup methods write font
 * tables, menu, dialog, input-field and button settings into the engine UI classes' static fields.
 * The constants give screen positions, pay line paths, blink sequences and font character sets.
 * Font data lives in three parallel 29-entry tables indexed by slot number: image, charset and
 * width groups. initDefaults allocates these tables and fills only slot 11, and loadAllResources
 * fills slots 0–23 except 2 and 11, so initDefaults must run first; calling it afterwards replaces
 * the arrays and drops every loaded slot but 11.
 */
package game;

import engine.net.Connection;
import engine.ui.Button;
import engine.ui.Dialog;
import engine.ui.Fonts;
import engine.ui.InputField;
import engine.ui.Menu;

import game.org.GameState;

import javax.microedition.lcdui.Image;

/**
 * Has no instance state: every member is static, so each setting written here is seen by all users
 * of the engine classes at once.
 */
public class GameAssets {

    /**
     * Resets the font tables and sets fixed sizes, colours and font numbers on the engine UI
     * classes; it also loads one image, so it does file access as well as assignment.
     */
    public static void initDefaults() {
        Fonts.clipWidth = 128;
        Fonts.clipHeight = 128;
        // Each call builds new arrays, which discards any images, charsets or width groups stored
        // by an earlier loadAllResources; the length 29 matches the SLOT_ constants 0–28.
        Fonts.images = new Image[29];
        Fonts.charsets = new String[29];
        Fonts.widthGroups = new String[29][];
        Fonts.charsets[11] = SMALL_TEXT_CHARS;
        // Slot 11 is the only font slot filled here, so it is the only one usable after
        // initDefaults alone; slot 10 later gets the same charset and width groups with a
        // different image.
        Fonts.images[11] = GameState.loadImage("/ws.r", true);
        Fonts.widthGroups[11] = SMALL_WIDTH_GROUPS;
        Menu.accentColor = 12941089;
        Menu.top = 30;
        Menu.left = 30;
        Menu.itemSpacing = 42;
        Menu.bottom = 117;
        Menu.maxWidth = 142;
        Menu.titleOffset = -5;
        GameState.titleOffset = -18;
        // These font numbers lie inside the 0–28 slot range; for example Button fonts 7, 8 and 9
        // below are the slots loadAllResources fills from /b0.r, /b1.r and /b2.r with
        // BUTTON_CHARS, so they have content only after that method runs.
        Menu.arrowFont = 14;
        Menu.padding = 2;
        Menu.width = 122;
        Menu.gap = 3;
        Menu.cursorOffset = 4;
        Menu.firstItem = 0;
        Menu.scrollStep = 1;
        Menu.itemPadding = 5;
        Menu.titleFont = 18;
        Menu.counterFont = 14;
        // The current value of GameState.menuFont is copied at call time, and the same holds for
        // GameState.buttonBackground below; assigning a new value to either GameState field later
        // does not change Menu.font or Button.background.
        Menu.font = GameState.menuFont;
        Dialog.titleFont = 17;
        Dialog.textFont = 15;
        Dialog.textColor = 16777215;
        Dialog.shadowColor = 0;
        Dialog.borderColor = 13395456;
        Dialog.fillColor = 15053181;
        Dialog.frameColor = 8011008;
        Dialog.separatorColor = 8011008;
        Dialog.highlightColor = 15053181;
        Dialog.shadeColor = 5913856;
        Dialog.backgroundColor = 0;
        InputField.font = 13;
        Button.iconFont = 6;
        Button.selectedFont = 8;
        Button.normalFont = 7;
        Button.disabledFont = 9;
        Button.background = GameState.buttonBackground;
        Connection.errorText = "connection error:";
    }

    /**
     * Loads four GameState images and does not touch the font tables, so it has no ordering tie to
     * initDefaults.
     */
    public static final void loadCoreImages() {
        GameState.headerImage = GameState.loadImage("/h.r", false);
        GameState.menuBackground = GameState.loadImage("/m_bg.r", false);
        GameState.backgroundRight = GameState.loadImage("/bg_r.r", false);
        GameState.creditsImage = GameState.loadImage("/cr.r", false);
    }

    /**
     * Loads the game screen images, the Menu cursor and scroll images, and the image, charset and
     * width groups for the font slots; it needs the arrays that initDefaults allocates.
     */
    public static final boolean loadAllResources() {
        GameState.gameBackground = GameState.loadImage("/g_bg.r", false);
        GameState.winImage = GameState.loadImage("/w.r", true);
        Menu.cursorImage = GameState.loadImage("/c.r", true);
        Menu.scrollImage = GameState.loadImage("/v.r", true);
        // Slot 0 must be loaded before the slot 18 copy further down, which reads this entry.
        Fonts.images[0] = GameState.loadImage("/bw.r", true);
        Fonts.images[1] = GameState.loadImage("/bg.r", true);
        Fonts.images[3] = GameState.loadImage("/e_n.r", true);
        Fonts.images[4] = GameState.loadImage("/d_n.r", true);
        Fonts.images[5] = GameState.loadImage("/by.r", true);
        Fonts.images[10] = GameState.loadImage("/ys.r", true);
        Fonts.images[6] = GameState.loadImage("/b.r", false);
        Fonts.images[7] = GameState.loadImage("/b0.r", false);
        Fonts.images[8] = GameState.loadImage("/b1.r", false);
        Fonts.images[9] = GameState.loadImage("/b2.r", false);
        Fonts.images[12] = GameState.loadImage("/pt.r", true);
        Fonts.images[13] = GameState.loadImage("/bn.r", false);
        Fonts.images[14] = GameState.loadImage("/cc.r", true);
        Fonts.images[15] = GameState.loadImage("/ww.r", true);
        Fonts.images[16] = GameState.loadImage("/gn.r", true);
        Fonts.images[17] = GameState.loadImage("/b3.r", true);
        // slot 18 shares the image of slot 0
        Fonts.images[18] = Fonts.images[0];
        Fonts.images[19] = GameState.loadImage("/rl.r", false);
        Fonts.images[20] = GameState.loadImage("/wild.r", true);
        Fonts.images[21] = GameState.loadImage("/wild_tr.r", true);
        Fonts.images[22] = GameState.loadImage("/bonus.r", true);
        Fonts.images[23] = GameState.loadImage("/ul.r", false);
        // Slots 0, 1, 5, 17 and 18 share TEXT_CHARS and LARGE_WIDTH_GROUPS and differ only in
        // image; the other slots get short alphabets such as "123" or "01".
        Fonts.charsets[0] = TEXT_CHARS;
        Fonts.charsets[1] = TEXT_CHARS;
        Fonts.charsets[3] = "1234567890";
        Fonts.charsets[4] = "1234567890";
        Fonts.charsets[5] = TEXT_CHARS;
        Fonts.charsets[10] = SMALL_TEXT_CHARS;
        Fonts.charsets[6] = "1234";
        Fonts.charsets[7] = BUTTON_CHARS;
        Fonts.charsets[8] = BUTTON_CHARS;
        Fonts.charsets[9] = BUTTON_CHARS;
        Fonts.charsets[12] = "123";
        Fonts.charsets[13] = INPUT_CHARS;
        Fonts.charsets[14] = "12345";
        Fonts.charsets[15] = "123";
        Fonts.charsets[16] = "1234567890GAMETUR.";
        Fonts.charsets[17] = TEXT_CHARS;
        Fonts.charsets[18] = TEXT_CHARS;
        Fonts.charsets[19] = "0123456789a";
        Fonts.charsets[20] = "0123";
        Fonts.charsets[21] = "01";
        Fonts.charsets[22] = "012";
        Fonts.charsets[23] = "12";
        // Slots 3, 4, 6, 12–15 and 19 are set to null explicitly, and slots 20–23 get no
        // width-group assignment in this method.
        Fonts.widthGroups[0] = LARGE_WIDTH_GROUPS;
        Fonts.widthGroups[1] = LARGE_WIDTH_GROUPS;
        Fonts.widthGroups[3] = null;
        Fonts.widthGroups[4] = null;
        Fonts.widthGroups[5] = LARGE_WIDTH_GROUPS;
        Fonts.widthGroups[10] = SMALL_WIDTH_GROUPS;
        Fonts.widthGroups[6] = null;
        Fonts.widthGroups[7] = BUTTON_WIDTH_GROUPS;
        Fonts.widthGroups[8] = BUTTON_WIDTH_GROUPS;
        Fonts.widthGroups[9] = BUTTON_WIDTH_GROUPS;
        Fonts.widthGroups[12] = null;
        Fonts.widthGroups[13] = null;
        Fonts.widthGroups[14] = null;
        Fonts.widthGroups[15] = null;
        Fonts.widthGroups[16] = DIGIT_WIDTH_GROUPS;
        Fonts.widthGroups[17] = LARGE_WIDTH_GROUPS;
        Fonts.widthGroups[18] = LARGE_WIDTH_GROUPS;
        Fonts.widthGroups[19] = null;
        // No step checks a load result, so a caller gets true whenever the method returns
        // normally.
        return true;
    }

    public static final int PANEL_X = 3;
    public static final int PANEL_Y = 46;
    public static final int PANEL_WIDTH = 45;
    public static final int PANEL_HEIGHT = 56;
    public static final int BOX_X = 10;
    public static final int BOX_Y = 88;
    public static final int BOX_WIDTH = 28;
    public static final int BOX_HEIGHT = 65;
    public static final int INFO_X = 73;
    public static final int INFO_Y = 109;
    public static final int LABEL_X = 92;
    public static final int LABEL_Y = 109;
    public static final int MARGIN = 5;
    public static final int ROW_HEIGHT = 12;
    public static final int COLUMN_LEFT = 10;
    public static final int COLUMN_RIGHT = 55;
    public static final int BORDER = 3;
    public static final int INSET = 6;
    public static final int COLOR_YELLOW = 16776960;
    public static final int METER_X = 73;
    public static final int METER_Y = 43;
    public static final boolean FEATURE_ON = true;
    public static final boolean FEATURE_OFF = false;
    /**
     * MENU_POSITIONS has 9 two-value rows and OPTIONS_POSITIONS has 11.
     */
    public static final int[][] MENU_POSITIONS = {{6, 2}, {6, 12}, {55, 4}, {55, 15}, {55, 26}, {72, 4}, {72, 15},
            {72, 26}, {3, 38}};
    public static final int[][] OPTIONS_POSITIONS = {{6, 3}, {6, 14}, {37, 15}, {37, 27}, {52, 15}, {52, 27}, {78, 15},
            {78, 27}, {97, 15}, {97, 27}, {6, 40}};
    /**
     * Holds 32 two-value rows; rows 14–31 form a grid of six columns (6, 17, 44, 55, 81, 92), each
     * with the values 83, 93 and 103.
     */
    public static final int[][] PAYTABLE_POSITIONS = {{6, 1}, {6, 10}, {38, 8}, {38, 22}, {49, 8}, {49, 22}, {83, 8},
            {83, 22}, {95, 8}, {95, 22}, {6, 34}, {6, 60}, {44, 60}, {82, 60}, {6, 83}, {6, 93}, {6, 103}, {17, 83},
            {17, 93}, {17, 103}, {44, 83}, {44, 93}, {44, 103}, {55, 83}, {55, 93}, {55, 103}, {81, 83}, {81, 93},
            {81, 103}, {92, 83}, {92, 93}, {92, 103}};
    /**
     * Holds five two-value rows.
     */
    public static final int[][] HELP_POSITIONS = {{6, 3}, {44, 3}, {81, 3}, {6, 57}, {44, 57}};
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int DIRECTION_FORWARD = 1;
    public static final int DIRECTION_BACKWARD = 0;
    /**
     * REEL_COUNT equals the five entries of reelX.
     */
    public static final int REEL_COUNT = 5;
    public static final int REEL_SPEED = 2;
    public static final int REEL_HEIGHT = 120;
    /**
     * The x centres of the four buttons on the soft key bar; the reels are at reelX.
     */
    public static final int[] buttonX = {16, 48, 80, 112};
    public static final int REEL_BOTTOM = 122;
    public static final int REEL_TOP = 7;
    public static final int BOUNCE_OFFSET = -3;
    public static final int SYMBOL_GAP = 3;
    public static final int SYMBOL_SIZE = 40;
    public static final int SYMBOL_AREA_Y = 70;
    public static final int SPIN_STEPS = 15;
    public static final int MIN_LINES = 3;
    public static final int BET_X = 55;
    public static final int WIN_X = 55;
    public static final int BET_Y = 23;
    public static final int CREDIT_X = 106;
    public static final int CREDIT_Y = 98;
    public static final int LINES_X = 79;
    public static final int LINES_Y = 104;
    public static final int BUTTON_X = 94;
    public static final int BUTTON_Y = 96;
    public static final int BUTTON_WIDTH = 25;
    public static final int BAR_X = 66;
    public static final int BAR_HEIGHT = 25;
    public static final int BAR_WIDTH = 24;
    public static final int BAR_PADDING = 2;
    public static final int BAR_SEGMENTS = 3;
    public static final int DIGIT_X = 35;
    public static final int DIGIT_Y = 55;
    public static final int FOOTER_WIDTH = 122;
    public static final int FOOTER_Y = 73;
    public static final int FOOTER_HEIGHT = 8;
    /**
     * Worked values: the entries are 2 + 25·i for i = 0..4, giving 2, 27, 52, 77 and 102, a steady
     * 25 apart.
     */
    public static final int[] reelX = {2, 27, 52, 77, 102};
    public static final int ICON_Y = 70;
    public static final int ICON_SIZE = 14;
    public static final int GAUGE_MAX = 100;
    public static final int GAUGE_X = 29;
    public static final int GAUGE_Y = 22;
    public static final int GAUGE_END = 97;
    public static final int TITLE_Y = 82;
    public static final int TITLE_X = 32;
    public static final int STATUS_Y = 82;
    public static final int STATUS_X = 30;
    public static final int STATUS_WIDTH = 31;
    public static final int STATUS_HEIGHT = 10;
    public static final int BOTTOM_LINE_Y = 108;
    public static final int COLOR_DARK = 7033377;
    public static final int COLOR_BROWN = 11365636;
    public static final int COLOR_LIGHT_YELLOW = 16777113;
    public static final int COLOR_RED = 16711680;
    public static final int COLOR_DARK_RED = 6684672;
    public static final int OVERLAY_COLOR = 218069626;
    public static final int BLINK_RATE = 5;
    public static final int LOGO_Y = 81;
    public static final int LOGO_FRAMES = 4;
    public static final int LOGO_DELAY = 3;
    public static final int ANIMATION_DELAY = 20;
    /**
     * scatterBlink has 13 values peaking at 4, lineBlink has 10 values peaking at 2 with each
     * value held twice, and bonusBlink below has 9 values peaking at 3; all three start and end at
     * 0, so looping from the last entry back to the first shows no jump.
     */
    public static final int[] scatterBlink = {0, 0, 1, 2, 3, 4, 4, 3, 2, 1, 0, 0, 0};
    public static final int[] lineBlink = {0, 0, 1, 1, 2, 2, 1, 1, 0, 0};
    public static final int[] bonusBlink = {0, 0, 1, 2, 3, 2, 1, 0, 0};
    /**
     * Holds 12 two-value rows in three bands of four, with second values near 30–38, 61–65 and
     * 91–97.
     */
    public static final int[][] bonusSlotPositions = {{24, 33}, {53, 30}, {77, 38}, {101, 33}, {30, 64}, {56, 61},
            {81, 65}, {106, 63}, {22, 91}, {48, 97}, {73, 91}, {98, 95}};
    public static final int PAYLINE_MARK_WIDTH = 18;
    public static final int PAYLINE_MARK_X = 2;
    public static final int PAYLINE_MARK_HEIGHT = 38;
    public static final int PAYLINE_LABEL_WIDTH = 14;
    public static final int PAYLINE_LABEL_HEIGHT = 8;
    public static final int PAYLINE_TOP = 46;
    public static final int PAYLINE_OFFSET_X = 0;
    public static final int PAYLINE_OFFSET_Y = -3;
    public static final int PAYLINE_THICKNESS = 2;
    public static final int FIRST_PAYLINE = 0;
    public static final int FIRST_SEGMENT = 0;
    // each row holds the x1, y1, x2, y2 segments of one pay line
    public static final int[][] paylineSegments = {{2, 46, 13, 46, 13, 46, 24, 46, 24, 46, 40, 46, 40, 46, 50, 46, 50, 46, 64,
            46, 64, 46, 75, 46, 75, 46, 88, 46, 88, 46, 101, 46, 101, 46, 114, 46, 114, 46, 126, 46},
            {2, 22, 13, 22, 13, 22, 24, 22, 24, 22, 40, 22, 40, 22, 50, 22, 48, 22, 62, 22, 62, 22, 75, 22, 75, 22, 88,
            22, 88, 22, 101, 22, 101, 22, 114, 22, 114, 22, 125, 22},
            {2, 71, 13, 71, 13, 71, 24, 71, 24, 71, 40, 71, 40, 71, 50, 71, 50, 71, 64, 71, 64, 71, 75, 71, 75, 71, 88,
            71, 88, 71, 101, 71, 101, 71, 114, 71, 114, 71, 125, 71},
            {0, 15, 9, 15, 9, 15, 25, 31, 25, 31, 39, 45, 39, 45, 49, 55, 49, 55, 62, 68, 63, 68, 74, 57, 75, 56, 82,
            49, 82, 49, 99, 32, 99, 32, 116, 15, 116, 15, 124, 15},
            {0, 77, 6, 77, 7, 76, 26, 57, 26, 57, 37, 46, 37, 46, 50, 33, 50, 33, 64, 19, 64, 19, 74, 29, 74, 29, 86,
            41, 86, 41, 99, 54, 99, 54, 121, 76, 121, 77, 124, 77},
            {0, 44, 11, 44, 12, 43, 26, 29, 26, 29, 39, 16, 39, 16, 51, 16, 51, 16, 62, 16, 62, 16, 76, 16, 76, 16, 90,
            16, 90, 16, 100, 26, 100, 26, 117, 43, 118, 44, 124, 44},
            {0, 48, 10, 48, 10, 48, 26, 64, 26, 64, 35, 73, 36, 74, 49, 74, 49, 74, 62, 74, 62, 74, 75, 74, 75, 74, 92,
            74, 92, 73, 99, 66, 99, 66, 117, 48, 117, 48, 125, 48},
            {0, 24, 11, 24, 11, 24, 22, 24, 22, 24, 40, 24, 40, 24, 46, 30, 46, 30, 62, 46, 62, 46, 71, 55, 71, 55, 83,
            67, 84, 68, 100, 68, 100, 68, 112, 68, 112, 68, 124, 68},
            {0, 68, 11, 68, 11, 68, 26, 68, 26, 68, 40, 68, 41, 67, 50, 58, 50, 58, 62, 46, 62, 46, 75, 33, 75, 33, 84,
            24, 84, 24, 99, 24, 99, 24, 112, 24, 112, 24, 124, 24},
            {0, 39, 8, 39, 8, 39, 26, 57, 26, 57, 40, 71, 40, 71, 51, 60, 51, 60, 61, 50, 61, 50, 76, 35, 76, 35, 90,
            21, 90, 21, 99, 30, 99, 30, 120, 51, 120, 52, 124, 52},
            {0, 53, 9, 53, 9, 52, 26, 35, 26, 35, 40, 21, 40, 21, 49, 30, 49, 30, 62, 43, 62, 43, 74, 55, 74, 55, 90,
            71, 90, 71, 100, 61, 100, 61, 120, 41, 120, 41, 124, 41},
            {0, 20, 17, 20, 17, 20, 26, 29, 26, 29, 40, 43, 40, 44, 51, 44, 51, 44, 62, 44, 62, 44, 76, 44, 76, 44, 90,
            44, 91, 43, 100, 34, 100, 34, 114, 20, 114, 20, 124, 20},
            {0, 73, 16, 73, 17, 72, 26, 63, 26, 63, 41, 48, 41, 48, 51, 48, 51, 48, 62, 48, 62, 48, 76, 48, 76, 48, 88,
            48, 88, 48, 95, 55, 95, 55, 112, 72, 112, 73, 124, 73},
            {0, 18, 19, 18, 19, 18, 26, 25, 26, 25, 40, 39, 41, 39, 49, 31, 49, 31, 64, 16, 64, 16, 76, 28, 76, 28, 88,
            40, 88, 40, 97, 31, 97, 31, 110, 18, 110, 18, 124, 18},
            {0, 75, 19, 75, 19, 74, 25, 68, 25, 68, 42, 51, 42, 51, 46, 55, 46, 55, 62, 71, 63, 71, 74, 60, 74, 60, 84,
            50, 85, 51, 89, 55, 89, 55, 108, 74, 108, 75, 124, 75}};
    /**
     * Ten asterisks followed by one space, 11 characters in all.
     */
    public static final String PASSWORD_MASK = "********** ";
    public static final int MAX_NAME_LENGTH = 21;
    public static final int INPUT_Y = 32;
    public static final int INPUT_WIDTH = 70;
    public static final int INPUT_X = 10;
    public static final int INPUT_TIMEOUT = 60;
    public static final int INPUT_LINES = 3;
    // characters grouped by glyph width, widest group first
    public static final String[] SMALL_WIDTH_GROUPS = {"ABCDEFGHKNOPQRSUZabdefghknopqu23567890?-\u00a3%",
            "IJLcjrstz1()+<>\"", ",;!", " il.:'"};
    /**
     * Used by slots 0, 1, 5, 17 and 18, all paired with TEXT_CHARS.
     */
    public static final String[] LARGE_WIDTH_GROUPS = {"CGMOQVWYmw@\u20ac", "ABDEFHJKNPRSUX4&$\u00a3",
            "LTZabcdeghknopquvxy23567890?", "frsz-/*", "t1", ".,;:!()", " Iijl'"};
    /**
     * Used by slots 7, 8 and 9, all paired with BUTTON_CHARS.
     */
    public static final String[] BUTTON_WIDTH_GROUPS = {"ABCDEFGHJKNOPQRSUZabcdefghknopqsuvxyz@", "LTjrt+-", "i",
            " Il."};
    /**
     * Used only by slot 16, whose charset is "1234567890GAMETUR.".
     */
    public static final String[] DIGIT_WIDTH_GROUPS = {"234567890GAEUR", "1", " ", "."};
    /**
     * Shared by five font slots, so any edit changes all of them at once.
     */
    public static final String TEXT_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890.,;:?!-/&'()@$\u20ac\u00a3*";
    public static final String BUTTON_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz+-.@";
    /**
     * Charset of slot 13, which has no width groups. After a run of punctuation, letters come in
     * runs such as ABC, then 2, then accented forms, with upper and lower case in separate runs
     * and 0 at the very end.
     */
    public static final String INPUT_CHARS = ".,?!1@'-_():;&/%*#+<=>\"$\u00a3\u00a7\u00a5\u00a4\u00a1\u00bfABC2\u00c4\u00c6\u00c5\u00c0\u00c1\u00c2\u00c3\u00c7abc2\u00e4\u00e6\u00e5\u00e0\u00e1\u00e2\u00e3\u00e7DEF3\u00c8\u00c9\u00ca\u00cb\u00d0def3\u00e8\u00e9\u00ea\u00eb\u00f0GHI4\u00cc\u00cd\u00ce\u00cfghi4\u00ec\u00ed\u00ee\u00efJKL5jkl5MNO6\u00d6\u00d8\u00d2\u00d3\u00d4\u00d5\u00d1mno6\u00f6\u00f8\u00f2\u00f3\u00f4\u00f5\u00f1PQRS7\u00dfpqrs7\u00dfTUV8\u00d9\u00da\u00db\u00dctuv8\u00f9\u00fa\u00fb\u00fcWXYZ9\u00ddwxyz9\u00fd0";
    /**
     * Begins with the same run as TEXT_CHARS up to the pound sign, then adds further symbols.
     */
    public static final String SMALL_TEXT_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890.,;:?!-/&'()@$\u20ac\u00a3+#_%*<=>\"\u00a9\u2122\u00ae\u00a5";
    // indexes into the font and image slot tables
    public static final int SLOT_BW = 0;
    /**
     * Each value indexes the 29-entry tables that initDefaults allocates, and most names follow
     * the file loaded into that slot; for example SLOT_RL, 19, receives /rl.r.
     */
    public static final int SLOT_BG = 1;
    public static final int SLOT_2 = 2;
    public static final int SLOT_E_DIGITS = 3;
    public static final int SLOT_D_DIGITS = 4;
    public static final int SLOT_BY = 5;
    public static final int SLOT_B = 6;
    public static final int SLOT_B0 = 7;
    public static final int SLOT_B1 = 8;
    public static final int SLOT_B2 = 9;
    public static final int SLOT_YS = 10;
    public static final int SLOT_WS = 11;
    public static final int SLOT_PT = 12;
    public static final int SLOT_BN = 13;
    public static final int SLOT_CC = 14;
    public static final int SLOT_WW = 15;
    public static final int SLOT_GN = 16;
    public static final int SLOT_B3 = 17;
    /**
     * This slot holds the same image reference and charset as SLOT_BW.
     */
    public static final int SLOT_BW_COPY = 18;
    public static final int SLOT_RL = 19;
    public static final int SLOT_WILD = 20;
    public static final int SLOT_WILD_TR = 21;
    public static final int SLOT_BONUS = 22;
    public static final int SLOT_UL = 23;
    public static final int SLOT_24 = 24;
    public static final int SLOT_25 = 25;
    public static final int SLOT_26 = 26;
    public static final int SLOT_27 = 27;
    public static final int SLOT_28 = 28;
    /**
     * Holds 15 values.
     */
    public static final int[] softKeyBar = {14005864, 14204277, 14732434, 15260847, 14468750, 13214807, 12026401,
            11894040, 12355880, 12817977, 13279818, 13544280, 12359501, 11174978, 9990200};

}
