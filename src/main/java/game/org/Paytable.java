package game.org;

public class Paytable {

    /**
     * The cells of each payline on the five reels, cell = reel + row * 5, in the order of
     * GameAssets.paylineSegments.
     */
    public static final int[][] lines = {{5, 6, 7, 8, 9}, {0, 1, 2, 3, 4}, {10, 11, 12, 13, 14}, {0, 6, 12, 8, 4},
            {10, 6, 2, 8, 14}, {5, 1, 2, 3, 9}, {5, 11, 12, 13, 9}, {0, 1, 7, 13, 14}, {10, 11, 7, 3, 4},
            {5, 11, 7, 3, 9}, {5, 1, 7, 13, 9}, {0, 6, 7, 8, 4}, {10, 6, 7, 8, 14}, {0, 6, 2, 8, 4},
            {10, 6, 12, 8, 14}};

    /**
     * Reply cell to screen cell; both count reel + row * 5, so the map is the identity.
     */
    public static final int[] cellMap = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};

    public static final int[] lineColors = {16711680, 65280, 255, 16776960, 16711935, 65535, 16744448, 8453888,
            33023, 16711808, 8388863, 65408, 16777215, 16744576, 8454143};
}
