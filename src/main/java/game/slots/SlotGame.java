/*
 * Runs a five-reel, three-row slot machine screen: it draws the reels, the bet HUD, the win-line
 * animation and a twelve-slot bonus pick board, and talks to a server as a Listener. Button
 * actions such as SpinAction and BonusPickAction call sendRequest, which sets state and sends a
 * '~'-separated request. onServerReply parses the reply into static fields, and update() repaints
 * each frame from state: animateSpin stops the reels one by one, and animateWinLines cycles the
 * wins, chains free spins and opens the bonus board. buildOfflineReply builds the same reply
 * format locally from its own random reels, scored against payouts. Nearly all state is static and
 * shared with SlotMenu and the inner action classes.
 */
package game.slots;

import engine.action.Action;
import engine.net.Listener;
import engine.net.Messages;
import engine.net.ResponseParser;
import engine.ui.Button;
import engine.ui.ButtonList;
import engine.ui.Fonts;
import engine.ui.ResourceBank;
import engine.ui.UiStyle;
import engine.ui.Widget;
import game.GameAssets;
import game.menu.MenuAction;
import game.org.BonusSlot;
import game.org.GameState;
import game.org.Paytable;
import game.org.RandomSource;
import game.org.Settings;

import javax.microedition.lcdui.Canvas;

public class SlotGame extends Widget
  implements Listener
{
  /**
   * Four buttons: index 0 runs the menu action, indexes 1 and 2 share LineCountAction (1 adds a
   * line, 2 removes one), and index 3 spins; bonusControls reuses the index 0 button object.
   */
  protected static ButtonList mainButtons;
  /**
   * Formatted win from the latest reply. It is copied into winText only once the reels have
   * stopped, so the win does not appear while the spin animation is still running.
   */
  private static String lastWin = "";

  /**
   * Credits from the latest reply. They are shown when animateSpin finishes, which replaces the
   * bet-deducted figure SpinAction displayed.
   */
  private static int serverCredits;

  /**
   * Formatted lineCount * betLevel * coinValue. checkBet and evaluateWins read it back through
   * parseAmount.
   */
  public static String totalBet = "";

  /**
   * Win shown in the HUD; an empty string hides it, and SpinAction clears it after sending a paid
   * spin.
   */
  public static String winText = "";

  /**
   * When set, refreshState rereads lines, bet and coin from the SlotMenu fields before anything
   * else.
   */
  public static boolean betChanged = false;

  protected static int[] betOptions = { 1, 2, 3, 4, 5 };

  /**
   * Coin values; a refresh-ok reply overwrites them in order and fills coinList from index 1,
   * ignoring any values beyond five.
   */
  protected static int[] coinOptions = { 5, 10, 20, 25, 50 };

  /**
   * One of the STATE_* constants below.
   */
  public static int state = 0;
  public static final int STATE_IDLE = 0;
  private static final int STATE_LOADING = 1;
  public static final int STATE_SPINNING = 2;
  private static final int STATE_STOPPING = 3;
  private static final int STATE_BONUS = 4;
  /**
   * Frame counter for STATE_SPINNING and STATE_STOPPING; every reply and the end of animateSpin
   * reset it to 0 so the reels stop on a fixed schedule.
   */
  private static int spinFrame = 0;

  /**
   * Fifteen symbol indexes laid out row by row, so cell = reel + row * 5 (row 0 is the top row).
   */
  public static int[] symbols;

  /**
   * Number of valid entries in winLines and winLineCells for the current result.
   */
  public static int winLineCount = 0;

  /**
   * Per win entry, the cell indexes it covers, one per reel, with -1 where the win stops; scatter
   * entries hold positions that are mapped through Paytable.cellMap before drawing.
   */
  public static int[][] winLineCells;

  /**
   * Payline index per win entry: -1 marks the scatter entry and -100 an entry cleared by
   * clearWinLines.
   */
  public static int[] winLines;

  /**
   * Win entry drawn on its own when showAllLines is off; animateWinLines advances it once per
   * animLength frames.
   */
  public static int currentLine = 0;

  /**
   * Frames each win display lasts; drawWinLine sets it to the length of the blink table it uses.
   */
  public static int animLength = 8;

  public static int animFrame = 0;

  /**
   * Free-spin mode from the server: 1 and 2 hide the line buttons and show the free-spin counter,
   * while 0 and 3 allow the win image to blink. A freespin-ok reply with no spins left forces 3.
   */
  public static int freeSpinMode = 0;

  public static int betLevel = 1;

  public static int coinValue = 5;

  public static int lineCount = 15;

  public static String betLevelText = "1";

  public static String coinValueText = "5";

  public static String lineCountText = "15";

  /**
   * Nonzero when a refresh, spin or free-spin reply carries bonus data.
   */
  public static int bonusFlag = 0;

  /**
   * Picks granted for the bonus board. bonusPicks - bonusPicksUsed is the count still to make, and
   * zero closes the board.
   */
  public static int bonusPicks = 0;

  public static int bonusPicksUsed = 0;

  /**
   * Bonus result from the server; -1 means no pick has been revealed yet.
   */
  public static int bonusResult = -1;

  public static int freeSpinsLeft = 10;

  public static ButtonList bonusButtons;

  /**
   * Set when a spin reveals a bonus. animateWinLines then switches to STATE_BONUS at the end of
   * the current animation cycle instead of moving to the next line.
   */
  public static int bonusPending = 0;

  /**
   * Replaces line buttons 1 and 2 with the free-spin counter in drawMainScreen.
   */
  public static boolean showFreeSpins = false;

  public static ButtonList bonusControls;

  /**
   * Set by SpinAction for a free spin; while it is nonzero, animateWinLines fires the next free
   * spin itself once the wins have been shown.
   */
  public static int freeSpinRunning = 0;

  /**
   * When true, every winning payline is drawn at once; otherwise only currentLine is drawn.
   */
  public static boolean showAllLines = false;
  /**
   * Frames left for the keypad help overlay; any key press in the main view sets it to 0.
   */
  private static int helpTimer = 80;
  public static final int BLINK_LIMIT = 50;
  /**
   * Starts above BLINK_LIMIT so nothing blinks. A win sets it to 0, and drawHud then counts it up
   * to 50, drawing the win image on even counts, which gives 25 visible frames.
   */
  private static int blinkCounter = BLINK_LIMIT + 1;
  private static int loadingDots = 0;
  private static ReturnToMenu gameOverAction;
  private static RestartAction restartAction;
  private static ExitAction exitAction;
  private static BonusPickAction bonusPickAction;
  public static final int[] INITIAL_REELS = { 3, 4, 5, 6, 7, 8, 9, 10, 2, 2, 3, 4, 5, 6, 7 };
  /**
   * Offline reel layout in the same cell order as symbols; it starts as the shared INITIAL_REELS
   * array until generateReels replaces it.
   */
  public static int[] offlineReels = SlotGame.INITIAL_REELS;
  /**
   * Offline counterparts of winLineCells and winLines with sixteen entries. Entry 0 doubles as the
   * scatter entry because clearOfflineLines leaves its line index at -1.
   */
  public static int[][] offlineLineCells = new int[16][5];
  public static int[] offlineLines = new int[16];
  /**
   * Offline free-spin phase written into replies: 0 none, 1 spins just won, 2 run in progress, 3
   * run just finished.
   */
  public static int offlineFreeSpinState = 0;
  public static int offlineFreeSpins = 0;

  /**
   * Set to 2 when a bonus-symbol line wins offline; sent as the bonus flag and reset to 0 after
   * the last pick.
   */
  public static int offlineBonusType = 0;

  /**
   * Number of matched bonus symbols; sent as the pick count and used to choose the payouts[1]
   * column for pick prizes.
   */
  public static int offlineBonusCount = 0;

  /**
   * Offline win accumulated while building one reply. Within a free-spin run it carries the total
   * of earlier spins.
   */
  public static int offlineWin = 0;

  /**
   * One row per symbol 0 to 9 plus row 10 for scatters, and one column per match length from 2 to
   * 5, read as payouts[symbol][matched - 2]. Example: three of symbol 2 pay payouts[2][1] = 50
   * times the parsed totalBet divided by lineCount.
   */
  public static int[][] payouts = { { 5, 200, 2000, 7500 }, { 0, 15, 20, 25 }, { 0, 50, 100, 500 }, { 0, 20, 100, 500 }, { 0, 15, 75, 250 }, { 0, 10, 50, 125 }, 
    { 0, 5, 50, 100 }, { 0, 5, 25, 100 }, { 0, 2, 15, 75 }, { 0, 2, 15, 75 }, { 2, 4, 50, 400 } };

  /**
   * Scatters drawn so far in the current generateReels call; randomSymbol makes each further
   * scatter less likely.
   */
  public static int scatterCount = 0;

  /**
   * Created on first use by randomSymbol and also used for offline pick prizes.
   */
  public static RandomSource random = null;

  /**
   * Builds the main buttons, the bonus board and its controls, and sizes the result arrays;
   * clearWinLines needs winLineCells and winLines allocated first.
   */
  public SlotGame()
  {
    mainButtons = new ButtonList(4);
    mainButtons.add(new Button(0), GameAssets.buttonX[0], 120);
    mainButtons.add(new Button(6), GameAssets.buttonX[1], 120);
    mainButtons.add(new Button(7), GameAssets.buttonX[2], 120);
    mainButtons.add(new Button(9), GameAssets.buttonX[3], 120);
    // Only the menu button starts enabled; the line and spin buttons are enabled after the first
    // refresh reply through updateLineButtons.
    mainButtons.items[0].enabled = true;
    mainButtons.items[0].action = new MenuAction(1);

    mainButtons.items[3].action = new SpinAction();
    // Both line buttons share one action object, which decides the direction from
    // mainButtons.selected.
    mainButtons.items[1].action = mainButtons.items[2].action = new LineCountAction();
    mainButtons.refresh();

    gameOverAction = new ReturnToMenu();

    restartAction = new RestartAction();

    exitAction = new ExitAction();

    symbols = new int[15];
    winLineCells = new int[15][5];
    winLines = new int[15];

    clearWinLines();
    bonusPickAction = new BonusPickAction();
    bonusButtons = new ButtonList(14);

    // Twelve slots form a grid of three rows of four. Navigation values are relative offsets for
    // moveSelection: down is +4 and up is -4 within the grid.
    for (int slot = 0; slot < 12; slot++) {
      bonusButtons.add(new BonusSlot(), GameAssets.bonusSlotPositions[slot][0], GameAssets.bonusSlotPositions[slot][1]);
      bonusButtons.items[slot].enabled = true;
      bonusButtons.items[slot].action = bonusPickAction;

      // Example: from slot 5, down moves to slot 9 and up moves to slot 1.
      bonusButtons.items[slot].down = 4;
      bonusButtons.items[slot].up = -4;
    }

    // wrap vertical navigation between the first and last rows
    for (int column = 0; column < 4; column++) {
      bonusButtons.items[column].up = 8;
      bonusButtons.items[(column + 8)].down = -8;
    }

    // wrap horizontal navigation between the first and last columns
    for (int row = 0; row < 3; row++) {
      bonusButtons.items[(row * 4)].left = 3;
      bonusButtons.items[(row * 4 + 3)].right = -3;
    }

    bonusControls = new ButtonList(2);
    // Index 0 is the same Button object as the main menu button, so pressing it on the bonus board
    // runs the menu action.
    bonusControls.add(mainButtons.items[0], GameAssets.buttonX[0], 120);
    bonusControls.add(new Button(2), GameAssets.buttonX[3], 120);
    bonusControls.items[1].enabled = true;
    bonusControls.items[1].action = bonusPickAction;

    // Selects the pick button without the true flag that other selections pass.
    bonusControls.setSelected(1, false);
    resetBonusSlots();
  }

  /**
   * Clears every slot's prize text and pick state and makes it selectable again, ready for a new
   * round of picks.
   */
  private static void resetBonusSlots() {
    for (int slot = 0; slot < 12; slot++) {
      bonusButtons.items[slot].enabled = true;
      bonusButtons.items[slot].focusable = true;
      ((BonusSlot)bonusButtons.items[slot]).prizeText = "";
      ((BonusSlot)bonusButtons.items[slot]).pickState = 0;
    }
    bonusButtons.refresh();
    if (Settings.pointerMode) {
      bonusButtons.setSelected(bonusButtons.selected, false);
    }
  }

  /**
   * Paints the background for the current mode first, then the layer for the state on top of it.
   */
  public void update() {
    ResourceBank.fullRepaint = true;
    if (state == STATE_BONUS)
      drawBonusBackground();
    else {
      drawMainScreen();
    }

    switch (state) {
    case STATE_IDLE:
      drawHud();
      drawReelSymbols(5);
      animateWinLines();

      // The help overlay appears only when pointer mode is off, until 80 idle frames pass or a key
      // is pressed.
      if ((!Settings.pointerMode) && (helpTimer > 0)) {
        drawHelpOverlay();

        helpTimer -= 1;
      }
      break;
    case STATE_LOADING:
      drawLoading();
      break;
    case STATE_SPINNING:
      drawHud();
      drawSpinFrame(0);
      spinFrame += 1;
      break;
    case STATE_STOPPING:
      drawHud();
      animateSpin();
      spinFrame += 1;
      break;
    case STATE_BONUS:
      drawBonusScreen();
      break;
    default:
      break;
    }
  }

  /**
   * Draws the reel area with a row of loading dots that grows by one each frame.
   */
  public static void drawLoading()
  {
    ResourceBank.graphics.translate(-ResourceBank.graphics.getTranslateX(), -ResourceBank.graphics.getTranslateY());
    ResourceBank.graphics.setClip(0, 0, ResourceBank.screenWidth, ResourceBank.screenHeight);

    ResourceBank.graphics.setColor(4537375);
    ResourceBank.graphics.fillRect(GameAssets.reelX[0], 8, 122, 73);
    ResourceBank.drawString(17, "LOADING", ResourceBank.screenWidth >> 1, 35, 3);
    for (int dot = 0; dot < loadingDots; dot++) {
      ResourceBank.graphics.setColor(GameAssets.COLOR_YELLOW);
      ResourceBank.graphics.fillRect(dot * 9 + 10, 55, 6, 6);
    }
    // The post-increment compare lets the count reach 12 before wrapping, so 0 to 12 dots are
    // drawn over a 13-frame cycle.
    if (loadingDots++ >= 12)
      loadingDots = 0;
  }

  /**
   * Draws the bonus header and both button lists; the header shows picks left, or the total once
   * none remain.
   */
  private static void drawBonusScreen()
  {
    ResourceBank.graphics.translate(-ResourceBank.graphics.getTranslateX(), -ResourceBank.graphics.getTranslateY());
    ResourceBank.graphics.setClip(0, 0, ResourceBank.screenWidth, ResourceBank.screenHeight);
    // The pick button is disabled by BonusPickAction while a pick request is in flight, so that
    // gap shows a loading line instead of the header.
    if (bonusControls.items[1].enabled) {
      if (bonusPicks - bonusPicksUsed > 0) {
        ResourceBank.drawString(17, "CHOOSE     IDOLS", ResourceBank.screenWidth >> 1, 2, 17);

        ResourceBank.drawString(5, "" + (bonusPicks - bonusPicksUsed), 70, 2, 17);
      }
      else {
        ResourceBank.drawString(17, "TOTAL BONUS WIN", 14, 2, 17);

        ResourceBank.drawString(5, winText, 100, 2, 17);
      }
    } else {
      drawBonusLoading();
    }
    bonusButtons.paint();
    bonusControls.paint();
  }

  /**
   * Draws the game background bottom-aligned above the soft-key bar, then the four main buttons,
   * with the line buttons swapped for the free-spin bar when showFreeSpins is set.
   */
  private void drawMainScreen()
  {
    ResourceBank.graphics.translate(-ResourceBank.graphics.getTranslateX(), -ResourceBank.graphics.getTranslateY());
    ResourceBank.graphics.setClip(0, 0, ResourceBank.screenWidth, ResourceBank.screenHeight);
    // Anchor 20 is TOP|LEFT in MIDP Graphics, so the image's top edge sits at screenHeight minus
    // the bar and image heights.
    ResourceBank.graphics.drawImage(GameState.gameBackground, 0, ResourceBank.screenHeight - GameAssets.softKeyBar.length - GameState.gameBackground.getHeight(), 20);

    GameState.paintOverlay();

    for (int button = 0; button < mainButtons.count; button++)
    {
      // Buttons 0 and 3 are always painted; buttons 1 and 2 are painted only while showFreeSpins
      // is false.
      if ((button != 1) && (button != 2) || (!showFreeSpins)) {
        ResourceBank.graphics.translate(mainButtons.positions[button][0] - ResourceBank.graphics.getTranslateX(), mainButtons.positions[button][1] - ResourceBank.graphics.getTranslateY());
        mainButtons.items[button].paint();
      }
      else {
        // the line buttons are replaced by the free spin counter
        ResourceBank.graphics.translate(-ResourceBank.graphics.getTranslateX(), -ResourceBank.graphics.getTranslateY());
        ResourceBank.graphics.setColor(4537375);
        // The free-spin bar starts half a button gap left of button 1. With buttonX 48, 80, 112,
        // left is 32 and width 64.
        int left = GameAssets.buttonX[1] - (GameAssets.buttonX[2] - GameAssets.buttonX[1] >> 1);
        int width = GameAssets.buttonX[3] - GameAssets.buttonX[1];
        ResourceBank.graphics.fillRect(left, 120 - (Fonts.images[6].getHeight() >> 1), width, Fonts.images[6].getHeight());
        ResourceBank.drawString(11, "Free spins", left + 3, 120, 6);
        ResourceBank.drawString(5, "" + freeSpinsLeft, left + width - 3, 120, 10);
      }
    }
  }

  private void drawBonusBackground() {
    ResourceBank.graphics.translate(-ResourceBank.graphics.getTranslateX(), -ResourceBank.graphics.getTranslateY());
    ResourceBank.graphics.setClip(0, 0, ResourceBank.screenWidth, ResourceBank.screenHeight);
    ResourceBank.graphics.drawImage(GameState.menuBackground, 0, ResourceBank.screenHeight - GameAssets.softKeyBar.length - GameState.menuBackground.getHeight(), 20);
    if (GameState.backgroundRight != null)
      ResourceBank.graphics.drawImage(GameState.backgroundRight, ResourceBank.screenWidth, ResourceBank.screenHeight - GameAssets.softKeyBar.length, 40);
    GameState.paintOverlay();
  }

  private static void animateWinLines()
  {
    // The bonus check comes before any line advance, so a bonus-triggering spin goes straight to
    // the board after one cycle.
    if (animFrame >= animLength) {
      animFrame = 0;
      if (bonusPending > 0)
      {
        freeSpinRunning = 0;

        state = STATE_BONUS;

        bonusPending = 0;

        return;
      }
      if (showAllLines) {
        showAllLines = false;
      }
      else
      {
        currentLine += 1;
      }
    }
    // With no wins, currentLine 0 is already at winLineCount 0, so this block runs every idle
    // frame; that is how a free-spin run keeps firing spins even when a spin wins nothing.
    if (currentLine >= winLineCount) {
      currentLine = 0;

      if ((winLineCount == 1) && (winLines[0] == -1)) {
        showAllLines = false;
      }
      else {
        showAllLines = true;
      }

      // During a free-spin run, the spin action is executed again while spins remain. When none
      // remain, the run ends and the line and spin buttons return if the spin button is still
      // disabled.
      if (freeSpinRunning > 0)
      {
        if (freeSpinsLeft > 0)
        {
          mainButtons.items[3].action.execute();

          return;
        }

        freeSpinRunning = 0;
        if (!mainButtons.items[3].enabled)
        {
          updateLineButtons();
          mainButtons.items[3].enabled = true;
          mainButtons.setSelected(3, true);
        }
      }
    }

    // A pending bonus shows only its bonus line; otherwise all paylines are drawn as plain
    // segments or one entry is drawn in full.
    if (winLineCount > 0) {
      if (bonusPending > 0)
        drawBonusLine();
      else if (showAllLines) {
        for (int line = 0; line < winLineCount; line++) {
          if (winLines[line] != -1) {
            for (int segment = 0; segment < 5; segment++)
              drawPayline(winLines[line], segment, false);
          }
        }
      }
      else {
        drawWinLine(currentLine);
      }
    }

    animFrame += 1;
  }

  /**
   * Draws the first win entry whose payline starts on symbol 1, the bonus symbol; nothing is drawn
   * if there is none.
   */
  private static void drawBonusLine()
  {
    int found = -1;

    for (int line = 0; line < winLineCount; line++) {
      if ((winLines[line] >= 0) && (symbols[Paytable.lines[winLines[line]][0]] == 1)) {
        found = line;
        break;
      }
    }

    if (found == -1) {
      return;
    }

    drawWinLine(found);
  }

  /**
   * Draws one win entry: an animation frame over each winning cell plus a coloured box, and
   * flashing payline segments on the reels past the win.
   */
  private static void drawWinLine(int line)
  {
    // The blink table picks the sprite frame per animation frame; 0 draws nothing and n draws
    // frame n - 1. Scatter and bonus entries use their own tables.
    int[] blink = GameAssets.lineBlink;

    if (winLines[line] == -1)
      blink = GameAssets.scatterBlink;
    else if (symbols[Paytable.lines[winLines[line]][0]] == 1) {
      blink = GameAssets.bonusBlink;
    }

    // Keeps animFrame inside the table when it is shorter than the one used for the previous
    // entry.
    if (animFrame >= blink.length) {
      animFrame = 0;
    }
    animLength = blink.length;

    for (int reel = 0; reel < 5; reel++)
    {
      // Scatter cells are mapped through Paytable.cellMap to screen cells, and the first -1 ends
      // the drawing.
      if (winLines[line] == -1) {
        if (winLineCells[line][reel] == -1)
          return;
        if (blink[animFrame] > 0)
        {
          ResourceBank.drawFrame(20, blink[animFrame] - 1, GameAssets.reelX[(Paytable.cellMap[winLineCells[line][reel]] % 5)], 8 + 25 * (Paytable.cellMap[winLineCells[line][reel]] / 5), 20);
        }
      }
      else if (winLineCells[line][reel] != -1) {
        // Cell on this payline at this reel; column = cell % 5 and row = cell / 5, with rows 25
        // pixels apart starting at y 8.
        int cell = Paytable.lines[winLines[line]][reel];

        if (symbols[cell] == 0)
        {
          if (blink[animFrame] > 0)
          {
            ResourceBank.drawFrame(21, blink[animFrame] - 1, GameAssets.reelX[(cell % 5)], 8 + 25 * (cell / 5), 20);
          }
        }
        else if ((symbols[cell] == 1) && 
          (blink[animFrame] > 0)) {
          ResourceBank.drawFrame(22, blink[animFrame] - 1, GameAssets.reelX[(cell % 5)], 8 + 25 * (cell / 5), 20);
        }

        drawSymbolBox(Paytable.lineColors[winLines[line]], cell);
      }
      else {
        // Reels beyond the match keep -1 in winLineCells, so the payline is drawn there in
        // flashing form to show the rest of its path.
        drawPayline(winLines[line], reel, true);
      }
    }
  }

  /**
   * Draws the two segments of one payline for one reel. paylineSegments holds 8 values per reel:
   * x1, y1, x2, y2 for each of two segments.
   */
  private static void drawPayline(int line, int reel, boolean flash)
  {
    int[] payline = GameAssets.paylineSegments[line];
    int color = Paytable.lineColors[line];

    // With flashing on, animFrame % 4 is 2 or 3 in every four frames, and the line is drawn in
    // colour 0 for those two frames.
    if ((flash) && (animFrame % 4 > 1)) {
      color = 0;
    }
    ResourceBank.graphics.setColor(color);

    // Horizontal segments (equal y) are drawn 2 pixels thick and sloped ones 3, each extra pass
    // one pixel lower.
    int thickness = payline[(1 + reel * 8)] == payline[(3 + reel * 8)] ? 2 : 3;

    for (int offset = 0; offset < thickness; offset++) {
      ResourceBank.graphics.drawLine(payline[(0 + reel * 8)], payline[(1 + reel * 8)] + offset, payline[(2 + reel * 8)], payline[(3 + reel * 8)] + offset);
    }

    int secondThickness = payline[(5 + reel * 8)] == payline[(7 + reel * 8)] ? 2 : 3;
    for (int offset = 0; offset < secondThickness; offset++)
      ResourceBank.graphics.drawLine(payline[(4 + reel * 8)], payline[(5 + reel * 8)] + offset, payline[(6 + reel * 8)], payline[(7 + reel * 8)] + offset);
  }

  /**
   * Draws a two-pixel frame around one symbol cell in the payline colour, turned to colour 0 on
   * the same 2-of-4 frames as the payline flash.
   */
  private static void drawSymbolBox(int color, int cell)
  {
    if (animFrame % 4 > 1) {
      color = 0;
    }
    ResourceBank.graphics.setColor(color);

    // Pass 0 draws a 22 by 22 frame at the cell corner; pass 1 draws a 24 by 24 frame one pixel
    // further out on each side.
    for (int border = 0; border < 2; border++)
      ResourceBank.graphics.drawRect(GameAssets.reelX[(cell % 5)] - border, 8 + 25 * (cell / 5) - border, 24 + 2 * border - 2, 24 + 2 * border - 2);
  }

  /**
   * Draws the resting symbols of the first reels columns, clipped to the reel window.
   */
  private void drawReelSymbols(int reels)
  {
    ResourceBank.graphics.translate(-ResourceBank.graphics.getTranslateX(), -ResourceBank.graphics.getTranslateY());
    ResourceBank.graphics.setClip(GameAssets.reelX[0] - 2, 6, 126, 77);

    for (int reel = 0; reel < reels; reel++) {
      for (int row = 0; row < 3; row++)
        ResourceBank.drawFrame(19, symbols[(reel + row * 5)], GameAssets.reelX[reel], 8 + row * 25, 20);
    }
  }

  /**
   * Draws the spinning strip on each reel from firstReel to 4, cycling three frames with a
   * per-reel offset so neighbouring reels differ.
   */
  public void drawSpinFrame(int firstReel) {
    ResourceBank.graphics.translate(-ResourceBank.graphics.getTranslateX(), -ResourceBank.graphics.getTranslateY());
    ResourceBank.graphics.setClip(GameAssets.reelX[0], 8, 122, 73);

    for (int reel = firstReel; reel < 5; reel++)
      ResourceBank.drawFrame(15, (spinFrame + reel) % 3, GameAssets.reelX[reel], 8, 20);
  }

  /**
   * Stops the reels left to right, one every 7 frames. Example: spinFrame 0 to 6 shows reel 0 at
   * rest, 7 to 13 reels 0 and 1, and at 28 all five have stopped and the result is applied.
   */
  public void animateSpin()
  {
    int framesPerReel = 7;

    if (spinFrame % framesPerReel == 0)
      GameState.sound.play(1, 1);
    // Reels 0 to stoppedReels - 1 show their symbols; the rest keep spinning.
    int stoppedReels = (spinFrame / framesPerReel + 1);

    if (stoppedReels < 5) {
      drawSpinFrame(stoppedReels);
      drawReelSymbols(stoppedReels);
    } else {
      // Once the last reel stops, the reply's credits and win become visible, a win starts the
      // blink and plays the win or bonus sound, and the state returns to idle.
      spinFrame = 0;

      GameState.creditsText = ResourceBank.formatMoney(serverCredits);

      winText = lastWin;

      if (winLineCount > 0) {
        blinkCounter = 0;
        if (bonusPending == 0)
          GameState.sound.play(2, 1);
        else {
          GameState.sound.play(3, 1);
        }
        if (GameState.sound.isVibrationEnabled())
          try
          {
            GameState.display.vibrate(200);
          }
          catch (Exception e)
          {
          }
      }
      // Buttons come back only when no picks are outstanding and no free-spin run is active;
      // otherwise animateWinLines hands over to the bonus board or the next free spin.
      if ((bonusPicks - bonusPicksUsed == 0) && (freeSpinRunning == 0)) {
        updateLineButtons();
        mainButtons.items[3].enabled = true;
        mainButtons.setSelected(3, true);
      }

      if ((freeSpinMode != 1) && (freeSpinMode != 2))
        showFreeSpins = false;
      else {
        showFreeSpins = true;
      }
      state = STATE_IDLE;

      drawReelSymbols(5);
    }
  }

  /**
   * Draws credits, line count, bet level, total bet and win, plus the blinking win image counted
   * by blinkCounter.
   */
  private void drawHud() {
    ResourceBank.graphics.translate(-ResourceBank.graphics.getTranslateX(), -ResourceBank.graphics.getTranslateY());
    ResourceBank.graphics.setClip(0, 0, ResourceBank.screenWidth, ResourceBank.screenHeight);
    
    ResourceBank.drawString(11, GameState.creditsText, 23, 106, 6);

    ResourceBank.drawString(11, lineCountText, 25, 94, 6);

    ResourceBank.drawString(11, betLevelText, 66, 94, 6);

    ResourceBank.drawString(11, ResourceBank.formatAmount(totalBet), 96, 94, 6);

    // The win image blinks only outside free-spin modes 1 and 2, and stops after BLINK_LIMIT
    // frames.
    if (((freeSpinMode == 0) || (freeSpinMode == 3)) && 
      (blinkCounter < BLINK_LIMIT)) {
      if (blinkCounter % 2 == 0) {
        ResourceBank.graphics.drawImage(GameState.winImage, 79, 104, 20);
      }

      blinkCounter += 1;
    }

    if (winText.length() > 0)
      ResourceBank.drawString(11, winText, 98, 106, 6);
  }

  /**
   * Fills a downward-pointing triangle with horizontal lines, each row one pixel narrower on both
   * sides and one pixel lower, until the ends cross or the row passes tipY.
   */
  private void drawTriangle(int x1, int y1, int x2, int y2, int tipX, int tipY)
  {
    // Example: (37,108) to (57,108) with tip row 118 draws 11 rows, from 21 pixels wide down to
    // the single pixel at x 47.
    for (; (x1 <= x2) && (y1 <= tipY); y1 = y2)
    {
      ResourceBank.graphics.drawLine(x1, y1, x2, y2);
      x1++;
      x2--;
      y2++;
    }
  }

  /**
   * Applies menu bet changes and, in idle, either sends the first refresh after a reset or
   * re-enables the line buttons; it also sets a refresh rate of 50.
   */
  public void refreshState() {
    if (betChanged)
    {
      // The line and bet fields are parsed with parseAmount and divided by 100, while the coin
      // field is kept as parsed.
      lineCount = (ResourceBank.parseAmount(SlotMenu.linesField.text) / 100);

      betLevel = (ResourceBank.parseAmount(SlotMenu.betField.text) / 100);

      coinValue = ResourceBank.parseAmount(SlotMenu.coinField.text);

      betLevelText = ("" + betLevel);

      coinValueText = ResourceBank.formatMoney(coinValue);
      lineCountText = ("" + lineCount);

      totalBet = ResourceBank.formatMoney(lineCount * betLevel * coinValue);

      betChanged = false;
    }

    Messages.showProgress = true;
    // GameState.refreshed is 0 only after a reset or before the first reply, so exactly one
    // refresh request is sent before play resumes.
    if (state == STATE_IDLE)
    {
      if (GameState.refreshed == 0) {
        GameState.refreshed += 1;

        Messages.timeout = 1000;

        sendRequest("refresh");
      }
      else {
        updateLineButtons();
      }

    }

    GameState.setRefreshRate(50);
  }

  /**
   * Routes a touch to the bonus board, then the bonus controls, or to the main buttons; touch
   * screens under 200 pixels tall are ignored.
   */
  public void onPointerPressed(int x, int y)
  {
    if ((Settings.touchScreen) && (GameState.canvas.getHeight() < 200)) {
      return;
    }
    int index = -1;

    if (state == STATE_BONUS) {
      index = bonusButtons.indexAt(x, y);

      if (index > -1) {
        onButtonPressed(bonusButtons, index);

        return;
      }

      index = bonusControls.indexAt(x, y);

      if (index > -1) {
        onButtonPressed(bonusControls, index);

        return;
      }

    }
    else
    {
      index = mainButtons.indexAt(x, y);

      if (index > -1) {
        onButtonPressed(mainButtons, index);

        return;
      }
    }
  }

  public void onPointerReleased(int x, int y) {
    if ((Settings.touchScreen) && (GameState.canvas.getHeight() < 200)) {
      return;
    }
    int index = -1;

    if (state == STATE_BONUS) {
      index = bonusButtons.indexAt(x, y);

      if (index > -1) {
        onButtonReleased(bonusButtons, index);

        return;
      }

      index = bonusControls.indexAt(x, y);

      if (index > -1) {
        onButtonReleased(bonusControls, index);

        return;
      }

    }
    else
    {
      index = mainButtons.indexAt(x, y);

      if (index > -1) {
        onButtonReleased(mainButtons, index);

        return;
      }
    }
  }

  /**
   * Selects the touched button and turns the touch into a key press, so touch and keypad share the
   * same key handlers.
   */
  public void onButtonPressed(ButtonList list, int index) {
    list.setSelected(index, true);

    if (list == bonusControls) {
      if (index == 0)
        onKey(ButtonList.KEY_SOFT_LEFT);
      else
        onKey(ButtonList.KEY_SOFT_RIGHT);
    }
    else
      onKey(ButtonList.KEY_FIRE);
  }

  /**
   * Turns a touch release into a key release; on the bonus controls the current selection is reset
   * without the true flag.
   */
  public void onButtonReleased(ButtonList list, int index)
  {
    if (list == bonusControls) {
      if (index == 0)
        onKeyReleased(ButtonList.KEY_SOFT_LEFT);
      else {
        onKeyReleased(ButtonList.KEY_SOFT_RIGHT);
      }

      list.setSelected(list.selected, false);
    }
    else
    {
      onKeyReleased(ButtonList.KEY_FIRE);
    }
  }

  public void onKey(int key) {
    if (state == STATE_BONUS)
      handlePickKey(key);
    else
      handleMainKey(key);
  }

  /**
   * Bonus board key presses only mark buttons as pressed; the action itself runs on release in
   * handlePickKeyUp.
   */
  private void handlePickKey(int key)
  {
    if ((key == Canvas.KEY_NUM3) || (key == ButtonList.KEY_SOFT_RIGHT) || (key == ButtonList.KEY_FIRE)) {
      if (bonusControls.items[1].enabled) {
        bonusControls.items[1].pressed = true;
      }
    } else if (key == ButtonList.KEY_SOFT_LEFT)
      bonusControls.items[0].pressed = true;
  }

  /**
   * Main-view key presses: FIRE presses the selected button if it is enabled; soft-left and 1, 2,
   * 3 or soft-right select and press the matching button.
   */
  private void handleMainKey(int key) {
    helpTimer = 0;

    if (key == ButtonList.KEY_FIRE) {
      if (mainButtons.items[mainButtons.selected].enabled)
        mainButtons.setPressed(true);
    }
    else if (key == ButtonList.KEY_SOFT_LEFT) {
      mainButtons.setSelected(0, true);
      mainButtons.setPressed(true);
    } else if (key == Canvas.KEY_NUM1) {
      if (mainButtons.items[1].enabled) {
        mainButtons.setSelected(1, true);
        mainButtons.setPressed(true);
      }
    }
    else if (key == Canvas.KEY_NUM2) {
      if (mainButtons.items[2].enabled) {
        mainButtons.setSelected(2, true);
        mainButtons.setPressed(true);
      }

    }
    else if (((key == Canvas.KEY_NUM3) || (key == ButtonList.KEY_SOFT_RIGHT)) && 
      (mainButtons.items[3].enabled)) {
      mainButtons.setSelected(3, true);
      mainButtons.setPressed(true);
    }
  }

  public void onKeyReleased(int key)
  {
    if (state == STATE_BONUS)
      handlePickKeyUp(key);
    else
      handleMainKeyUp(key);
  }

  /**
   * Soft-left always runs the menu action. Other keys work only while the pick button is enabled,
   * which blocks moves and picks while a pick request is pending.
   */
  private void handlePickKeyUp(int key)
  {
    if (key == ButtonList.KEY_SOFT_LEFT) {
      bonusControls.items[0].pressed = false;
      bonusControls.items[0].action.execute();
    }
    else
    {
      // Arrow keys move by the slot's stored relative offset; FIRE picks the selected slot, and 3
      // or soft-right run the pick button's action, which picks the same selected slot.
      if (bonusControls.items[1].enabled) {
        if (key == ButtonList.KEY_LEFT) {
          bonusButtons.moveSelection(bonusButtons.items[bonusButtons.selected].left);
        }
        else if (key == ButtonList.KEY_RIGHT) {
          bonusButtons.moveSelection(bonusButtons.items[bonusButtons.selected].right);
        }
        else if (key == ButtonList.KEY_UP) {
          bonusButtons.moveSelection(bonusButtons.items[bonusButtons.selected].up);
        }
        else if (key == ButtonList.KEY_DOWN) {
          bonusButtons.moveSelection(bonusButtons.items[bonusButtons.selected].down);
        }
        else if (key == ButtonList.KEY_FIRE) {
          bonusControls.items[1].pressed = false;
          bonusButtons.items[bonusButtons.selected].action.execute();
        }
        else if ((key == Canvas.KEY_NUM3) || (key == ButtonList.KEY_SOFT_RIGHT)) {
          bonusControls.items[1].pressed = false;
          bonusControls.items[1].action.execute();
        }
      }
    }
  }

  /**
   * Every release clears the pressed look first; the action then runs on release only if its
   * button is enabled, except soft-left, which always runs the menu action.
   */
  private void handleMainKeyUp(int key) {
    mainButtons.setPressed(false);
    if (key == ButtonList.KEY_LEFT) {
      mainButtons.moveSelection(-1);
    }
    else if (key == ButtonList.KEY_RIGHT) {
      mainButtons.moveSelection(1);
    }
    else if ((key == ButtonList.KEY_UP) || (key == ButtonList.KEY_DOWN));
    else if (key == ButtonList.KEY_FIRE) {
      if (mainButtons.items[mainButtons.selected].enabled)
        mainButtons.items[mainButtons.selected].action.execute();
    }
    else if (key == ButtonList.KEY_SOFT_LEFT) {
      mainButtons.items[0].action.execute();
    } else if ((key == Canvas.KEY_NUM3) || (key == ButtonList.KEY_SOFT_RIGHT)) {
      if (mainButtons.items[3].enabled)
        mainButtons.items[3].action.execute();
    }
    else if (key == Canvas.KEY_NUM1) {
      if (mainButtons.items[1].enabled)
        mainButtons.items[1].action.execute();
    }
    else if ((key == Canvas.KEY_NUM2) && 
      (mainButtons.items[2].enabled))
      mainButtons.items[2].action.execute();
  }

  /**
   * Draws a framed help box with the help text and three key pictures drawn with rectangles and
   * triangles, placed 31 pixels apart.
   */
  private void drawHelpOverlay()
  {
    ResourceBank.graphics.translate(-ResourceBank.graphics.getTranslateX(), -ResourceBank.graphics.getTranslateY());
    ResourceBank.graphics.setClip(0, 0, ResourceBank.screenWidth, ResourceBank.screenHeight);

    ResourceBank.graphics.setColor(GameAssets.COLOR_DARK);
    ResourceBank.graphics.fillRect(29, 22, 97, 82);

    ResourceBank.graphics.setColor(GameAssets.COLOR_BROWN);
    ResourceBank.graphics.drawRect(29, 22, 97, 82);
    ResourceBank.graphics.drawRect(30, 23, 97, 82);

    ResourceBank.drawTextBlock(10, GameState.helpText, 77, 52, 1, 3);

    for (int key = 0; key < 3; key++)
    {
      ResourceBank.graphics.setColor(GameAssets.COLOR_LIGHT_YELLOW);
      ResourceBank.graphics.drawRect(32 + 31 * key, 82, 30, 20);

      ResourceBank.graphics.setColor(GameAssets.COLOR_BROWN);
      drawTriangle(37 + 31 * key, 108, 57 + 31 * key, 108, 47 + 31 * key, 118);

      ResourceBank.graphics.setColor(GameAssets.COLOR_DARK);
      drawTriangle(39 + 31 * key, 109, 55 + 31 * key, 109, 47 + 31 * key, 117);

      ResourceBank.graphics.setColor(GameAssets.COLOR_RED);
      ResourceBank.graphics.fillRect(36 + 31 * key, 86, 24, 14);

      ResourceBank.graphics.fillRect(44 + 31 * key, 104, 8, 6);

      drawTriangle(41 + 31 * key, 110, 53 + 31 * key, 110, 47 + 31 * key, 116);

      ResourceBank.graphics.setColor(GameAssets.COLOR_DARK_RED);
      ResourceBank.graphics.drawLine(35 + 31 * key, 100, 60 + 31 * key, 100);

      ResourceBank.graphics.drawLine(60 + 31 * key, 85, 60 + 31 * key, 99);

      ResourceBank.graphics.setColor(GameAssets.OVERLAY_COLOR);
      ResourceBank.graphics.drawLine(35 + 31 * key, 85, 60 + 31 * key, 85);

      ResourceBank.graphics.drawLine(35 + 31 * key, 85, 35 + 31 * key, 99);

      // key labels '1', '2' and '3'
      ResourceBank.drawFrame(5, key + 52, 48 + 31 * key, 93, 3);
    }
  }

  /**
   * Returns true when the total bet can be paid from the displayed credits. Otherwise it shows a
   * dialog, and in the game-over cases it resets credits to the start amount and marks a refresh.
   */
  private boolean checkBet()
  {
    int credits = ResourceBank.parseAmount(GameState.creditsText);

    // Zero credits ends the game, and the next refreshState sends a fresh refresh request.
    if (credits == 0) {
      SlotMenu.showDialog("GAME OVER", "Press OK to start a new game", false, gameOverAction);

      GameState.creditsText = GameState.startCredits;
      GameState.refreshed = 0;
      SlotMenu.profile.resetPending = 1;

      return false;
    }

    // When the bet is too high, the coin entry at index 1 is taken as the minimum. If even that
    // exceeds credits the game restarts; otherwise the player chooses between RestartAction and
    // ExitAction.
    if (ResourceBank.parseAmount(totalBet) > credits)
    {
      if (ResourceBank.parseAmount(((UiStyle)SlotMenu.coinList.items[1]).text) > credits)
      {
        SlotMenu.showDialog("CREDITS EXCEED", "You do not have enough credits to place the minimum bet. Press OK to start a new game", false, gameOverAction);

        GameState.creditsText = GameState.startCredits;
        GameState.refreshed = 0;
        SlotMenu.profile.resetPending = 1;
      }
      else {
        SlotMenu.showConfirmDialog("BET EXCEED", "Your bet exceeds the amount of your credits.\nPress OK to decrease the bet to the minimal bet", false, restartAction, exitAction);
      }

      return false;
    }

    return true;
  }

  /**
   * Sends a request and switches to the matching wait state; replies arrive in onServerReply and
   * failures in onError.
   */
  public void sendRequest(String command)
  {
    // Request format: 'spin4', the session id and the command, each followed by '~'. A command may
    // carry its own '~'-separated fields, such as 'bonuspick~5'.
    String request = "spin4~" + GameState.sessionId + "~" + command + "~";

    // A refresh disables the line and spin buttons and clears free-spin and bonus flags so that
    // the reply alone decides what is shown; a bonus pick leaves the state unchanged.
    if (command.startsWith("refresh")) {
      state = STATE_LOADING;

      showFreeSpins = false;
      freeSpinRunning = 0;
      bonusPending = 0;

      mainButtons.items[1].enabled = false;
      mainButtons.items[2].enabled = false;
      mainButtons.items[3].enabled = false;

      blinkCounter = BLINK_LIMIT;
    }
    else if ((command.startsWith("spin")) || (command.startsWith("freespin")))
      state = STATE_SPINNING;
    try
    {
      GameState.connection.send(request, this);
    }
    catch (Exception e) {
      // A failed send returns to idle and reports the error.
      state = STATE_IDLE;
      onError(e.getMessage());
    }
  }

  /**
   * Reads a reply field by field in a fixed order per reply type and copies the values into the
   * shared static fields. Reply types other than the four known ones raise an error and return to
   * idle.
   */
  public void onServerReply(String reply)
  {
    ResponseParser localResponseParser = new ResponseParser(reply);
    String type = localResponseParser.nextString();
    // refresh-ok order: coin count and values, credits, win, bonus flag, 15 symbols, win count
    // with each line index and its 5 cells, optional bonus data, then the free-spin mode and, for
    // modes 1 and 2, the spins left.
    if ("refresh-ok".equals(type)) {
      int coinCount = localResponseParser.nextInt();
      // Coin values beyond the five slots are still read, so the following fields stay aligned.
      for (int i = 0; i < coinCount; i++) {
        if (i < coinOptions.length) {
          coinOptions[i] = localResponseParser.nextInt();

          ((UiStyle)SlotMenu.coinList.items[(i + 1)]).text = ResourceBank.formatValue(coinOptions[i]);
        }
        else {
          localResponseParser.nextInt();
        }
      }
      serverCredits = localResponseParser.nextInt();
      GameState.creditsText = ResourceBank.formatMoney(serverCredits);
      lastWin = ResourceBank.formatMoney(localResponseParser.nextInt());

      winText = lastWin;
      betLevelText = ("" + betLevel);

      coinValueText = ResourceBank.formatMoney(coinValue);
      lineCountText = ("" + lineCount);

      totalBet = ResourceBank.formatMoney(lineCount * betLevel * coinValue);

      applyBetSettings();

      bonusFlag = localResponseParser.nextInt();

      bonusPicks = 0;
      bonusPicksUsed = 0;
      freeSpinsLeft = 0;
      for (int i = 0; i < 15; i++) {
        symbols[i] = localResponseParser.nextInt();
      }
      winLineCount = localResponseParser.nextInt();

      clearWinLines();
      for (int i = 0; i < winLineCount; i++) {
        winLines[i] = localResponseParser.nextInt();
        for (int reel = 0; reel < 5; reel++)
          winLineCells[i][reel] = localResponseParser.nextInt();
      }
      // Bonus data: a result of -1 is followed only by the pick count; otherwise by the win,
      // picks, picks used and one slot/prize pair per used pick.
      if (bonusFlag != 0) {
        bonusResult = localResponseParser.nextInt();

        if (bonusResult == -1) {
          bonusPicks = localResponseParser.nextInt();

          resetBonusSlots();
        }
        else {
          // Each prize arrives as a multiple of the coin value and is stored formatted as prize *
          // coinValue; buildOfflineReply divides by coinValue to get the multiple back.
          lastWin = ResourceBank.formatMoney(localResponseParser.nextInt());

          winText = lastWin;

          bonusPicks = localResponseParser.nextInt();
          bonusPicksUsed = localResponseParser.nextInt();

          resetBonusSlots();

          for (int i = 0; i < bonusPicksUsed; i++) {
            int slot = localResponseParser.nextInt();

            ((BonusSlot)bonusButtons.items[slot]).prizeText = ResourceBank.formatValue(localResponseParser.nextInt() * coinValue);

            ((BonusSlot)bonusButtons.items[slot]).pickState = 2;
            bonusButtons.items[slot].enabled = false;
          }
        }

        bonusButtons.refresh();
        if (Settings.pointerMode) {
          bonusButtons.setSelected(bonusButtons.selected, false);
        }
        // With no picks left every slot is disabled and unfocusable, so only the continue button
        // works.
        if (bonusPicks - bonusPicksUsed == 0) {
          for (int i = 0; i < 12; i++) {
            bonusButtons.items[i].enabled = false;

            bonusButtons.items[i].focusable = false;
          }
        }

        bonusControls.items[1].enabled = true;

        state = STATE_BONUS;
      }

      // Read for both bonus and non-bonus replies, as the last fields of refresh-ok.
      freeSpinMode = localResponseParser.nextInt();

      switch (freeSpinMode) {
      case 0:
        showFreeSpins = false;
        break;
      case 1:
      case 2:
        freeSpinsLeft = localResponseParser.nextInt();

        showFreeSpins = true;
        break;
      case 3:
        showFreeSpins = false;
        break;
      default:
        break;
      }

      spinFrame = 0;

      // A bonus reply keeps STATE_BONUS so the pick screen opens at once.
      if (bonusFlag == 0) {
        state = STATE_IDLE;
      }

      updateLineButtons();
      mainButtons.items[3].enabled = true;
      mainButtons.setSelected(3, true);
    }
    else if ("spin-ok".equals(type)) {
      // spin-ok order: credits, win, 15 symbols, win lines, bonus flag, then either the free-spin
      // mode (plus spins if it is 1) or the pick count. The reply moves to STATE_STOPPING, and
      // animateSpin reveals the result.
      serverCredits = localResponseParser.nextInt();
      lastWin = ResourceBank.formatMoney(localResponseParser.nextInt());

      for (int i = 0; i < 15; i++) {
        symbols[i] = localResponseParser.nextInt();
      }
      winLineCount = localResponseParser.nextInt();

      clearWinLines();
      for (int i = 0; i < winLineCount; i++)
      {
        winLines[i] = localResponseParser.nextInt();

        for (int reel = 0; reel < 5; reel++)
          winLineCells[i][reel] = localResponseParser.nextInt();
      }
      bonusFlag = localResponseParser.nextInt();

      if (bonusFlag == 0) {
        freeSpinMode = localResponseParser.nextInt();

        if (freeSpinMode == 1) {
          freeSpinsLeft = localResponseParser.nextInt();
        }
      }
      else
      {
        bonusPicks = localResponseParser.nextInt();

        bonusPending = 1;

        bonusPicksUsed = 0;
        resetBonusSlots();
      }

      spinFrame = 0;

      state = STATE_STOPPING;
    } else if ("bonuspick-ok".equals(type)) {
      // bonuspick-ok order: credits, one skipped field, result, then either the win, picks, picks
      // used and slot/prize pairs, or only the pick count when the result is -1.
      serverCredits = localResponseParser.nextInt();

      GameState.creditsText = ResourceBank.formatMoney(serverCredits);

      localResponseParser.nextInt();
      bonusResult = localResponseParser.nextInt();

      if (bonusResult != -1) {
        lastWin = ResourceBank.formatMoney(localResponseParser.nextInt());

        winText = lastWin;

        bonusPicks = localResponseParser.nextInt();
        bonusPicksUsed = localResponseParser.nextInt();

        for (int i = 0; i < bonusPicksUsed; i++) {
          int slot = localResponseParser.nextInt();

          ((BonusSlot)bonusButtons.items[slot]).prizeText = ResourceBank.formatValue(localResponseParser.nextInt() * coinValue);

          ((BonusSlot)bonusButtons.items[slot]).pickState = 2;
          bonusButtons.items[slot].enabled = false;
        }
      }
      else {
        bonusPicks = localResponseParser.nextInt();
      }

      bonusButtons.refresh();
      if (Settings.pointerMode) {
        bonusButtons.setSelected(bonusButtons.selected, false);
      }
      if (bonusPicks - bonusPicksUsed == 0) {
        for (int i = 0; i < 12; i++) {
          bonusButtons.items[i].enabled = false;

          bonusButtons.items[i].focusable = false;
        }
      }

      bonusControls.items[1].enabled = true; } else {
      // freespin-ok order: credits, win, bonus flag (plus picks if set), free-spin mode, and for
      // modes 2 and 3 the spins left, 15 symbols and win lines.
      if ("freespin-ok".equals(type)) {
        serverCredits = localResponseParser.nextInt();

        lastWin = ResourceBank.formatMoney(localResponseParser.nextInt());

        bonusFlag = localResponseParser.nextInt();

        if (bonusFlag != 0) {
          bonusPicks = localResponseParser.nextInt();

          bonusPending = 1;

          bonusPicksUsed = 0;
          resetBonusSlots();
        }

        freeSpinMode = localResponseParser.nextInt();

        if ((freeSpinMode == 2) || (freeSpinMode == 3)) {
          freeSpinsLeft = localResponseParser.nextInt();

          // A count of zero ends the run as mode 3, so animateSpin hides the counter and the win
          // blink may show.
          if (freeSpinsLeft == 0) {
            freeSpinMode = 3;
          }
          for (int i = 0; i < 15; i++) {
            symbols[i] = localResponseParser.nextInt();
          }
          winLineCount = localResponseParser.nextInt();

          clearWinLines();
          for (int i = 0; i < winLineCount; i++)
          {
            winLines[i] = localResponseParser.nextInt();

            for (int reel = 0; reel < 5; reel++)
              winLineCells[i][reel] = localResponseParser.nextInt();
          }
          spinFrame = 0;

          state = STATE_STOPPING;
        }
      }
      else
      {
        // Reached for any unknown reply type.
        onError("Please check your phone compatibility and try to restart the game. If the problem is not solved, contact your game supplier.");

        state = STATE_IDLE;
      }
    }
    // Every reply restarts the win animation from the first entry.
    currentLine = 0;
    animFrame = 0;
    // A result whose only win is the scatter starts in single-entry view, since there are no
    // paylines to draw together.
    if ((winLineCount == 1) && (winLines[0] == -1))
      showAllLines = false;
    else
      showAllLines = true;
  }

  /**
   * Pushes lineCount, betLevel and coinValue into the SlotMenu lists and fields, then updates the
   * line buttons. The coin entry is found by matching its formatted text, and nothing is selected
   * if no entry matches.
   */
  protected static void applyBetSettings()
  {
    SlotMenu.setLineCount(lineCount);
    SlotMenu.betList.setSelected(betLevel, true);
    SlotMenu.betList.setFocused(true);

    SlotMenu.betField.text = ("" + betLevel);
    // Index 0 of coinList is skipped; the coin values sit at indexes 1 and up, as onServerReply
    // fills them.
    for (int i = 1; i < SlotMenu.coinList.count; i++) {
      if (ResourceBank.formatMoney(coinValue).equals(((UiStyle)SlotMenu.coinList.items[i]).text))
      {
        SlotMenu.coinList.setSelected(i, true);
        SlotMenu.coinList.setFocused(true);

        SlotMenu.coinField.text = ((UiStyle)SlotMenu.coinList.items[i]).text;

        break;
      }
    }
    updateLineButtons();
  }

  /**
   * Marks every win entry empty: its first cell becomes -1 and its line index -100, so stale
   * entries are not taken for scatters.
   */
  private void clearWinLines()
  {
    for (int i = 0; i < winLineCells.length; i++) {
      winLineCells[i][0] = -1;
      winLines[i] = -100;
    }
  }

  /**
   * Enables the line buttons from the menu's line selection. Index 1 is the lowest count and count
   * - 1 the highest, so the button that would pass a limit is disabled and focus moves to the
   * other one.
   */
  private static void updateLineButtons()
  {
    refreshLineCount();
    // In free-spin modes 1 and 2 both line buttons stay disabled so the line count cannot change
    // during a run.
    if ((freeSpinMode != 1) && (freeSpinMode != 2)) {
      if (SlotMenu.lineList.selected == 1) {
        mainButtons.items[1].enabled = true;
        mainButtons.items[2].enabled = false;
        mainButtons.setSelected(1, true);
      } else {
        mainButtons.items[2].enabled = true;
      }

      if (SlotMenu.lineList.selected == SlotMenu.lineList.count - 1) {
        mainButtons.items[1].enabled = false;
        mainButtons.items[2].enabled = true;
        mainButtons.setSelected(2, true);
      } else {
        mainButtons.items[1].enabled = true;
      }
      return;
    }
    mainButtons.items[1].enabled = false;
    mainButtons.items[2].enabled = false;
  }

  /**
   * Stops sounds, resets the menu screens and shows a failure dialog, with a default text when the
   * message is null.
   */
  public void onError(String message) {
    GameState.sound.stopAll();
    GameState.lastActivity = 0L;

    SlotMenu.resetScreens();

    if (message == null) {
      message = "Please check your phone compatibility and try to restart the game. If the problem is not solved, contact your game supplier.";
    }

    SlotMenu.showDialog("OPERATION FAILURE", message, true, null);
  }

  // Builds a server-style reply locally for the current request
  public String buildOfflineReply()
  {
    // Builds a reply in the same '~'-separated field order onServerReply reads. The branch follows
    // the state sendRequest has just set: STATE_LOADING for refresh, STATE_SPINNING for spin or
    // free spin, STATE_BONUS for a bonus pick. Any other state gives an empty string.
    GameState.refreshed = 1;
    String str = "";
    int firstLine = 0;

    clearOfflineLines();

    switch (state) {
    case STATE_LOADING:
    {
      // Refresh reply: zero coin values, start credits with '00' appended, zero win, the current
      // offline bonus type and the fixed INITIAL_REELS layout with its wins.
      SlotGame.offlineWin = 0;

      String str1 = str + "refresh-ok~";

      str1 = str1 + "0~";

      offlineReels = INITIAL_REELS;

      str1 = str1 + GameState.startCredits + "00~";

      str1 = str1 + "0~";

      str1 = str1 + offlineBonusType + "~";

      for (int i = 0; i < offlineReels.length; i++) {
        str1 = str1 + "" + offlineReels[i] + "~";
      }
      int winCount = evaluateWins(firstLine);

      str1 = str1 + winCount + "~";

      for (int i = 0; i < winCount; i++) {
        str1 = str1 + offlineLines[i] + "~";

        for (int reel = 0; reel < 5; reel++) {
          str1 = str1 + offlineLineCells[i][reel] + "~";
        }
      }
      
      str = str1 + offlineFreeSpinState + "~";
      break;
    }
    case STATE_SPINNING:
    {
      // A finished run (3) is treated as no run, so the next request is a paid spin again.
      if (offlineFreeSpinState == 3) {
        offlineFreeSpinState = 0;
      }

      if (offlineFreeSpinState == 0) {
        SlotGame.offlineWin = 0;
        String str1 = str + "spin-ok~";

        generateReels();

        int winCount = evaluateWins(firstLine);

        // creditsText already has the bet deducted by SpinAction, so the reply's credits are the
        // balance after the bet plus this spin's win.
        int credits = ResourceBank.parseAmount(GameState.creditsText) + SlotGame.offlineWin;

        str1 += credits + "~";

        str1 += SlotGame.offlineWin + "~";

        for (int i = 0; i < offlineReels.length; i++) {
          str1 = str1 + "" + offlineReels[i] + "~";
        }

        str1 += winCount + "~";

        for (int i = 0; i < winCount; i++) {
          str1 += offlineLines[i] + "~";

          for (int reel = 0; reel < 5; reel++) {
            str1 += offlineLineCells[i][reel] + "~";
          }
        }

        str1 += offlineBonusType + "~";

        // Without a bonus the free-spin phase follows, plus the spin count when 3 or more scatters
        // just set it to 1. With a bonus the pick count follows instead.
        if (offlineBonusType != 2) {
          str = str1 + offlineFreeSpinState + "~";
          if (offlineFreeSpinState == 1) {
            str += offlineFreeSpins + "~";
          }
          break;
        }

        str = str1 + offlineBonusCount + "~";
        break;
      }
      String str1 = str + "freespin-ok~";

      generateReels();

      // Credits gain only this spin's win, while the reported win is the running total for the
      // whole free-spin run.
      int previousWin = SlotGame.offlineWin;
      SlotGame.offlineWin = 0;
      int winCount = evaluateWins(firstLine);
      int credits = ResourceBank.parseAmount(GameState.creditsText) + SlotGame.offlineWin;
      SlotGame.offlineWin += previousWin;

      str1 += credits + "~";

      str1 += SlotGame.offlineWin + "~";

      str1 += offlineBonusType + "~";

      if (offlineBonusType > 0)
        str1 += offlineBonusCount + "~";

      // Counts down the run; reaching zero reports phase 3 so the client ends the run.
      if (--offlineFreeSpins == 0)
        offlineFreeSpinState = 3;
      else {
        offlineFreeSpinState = 2;
      }

      str1 += offlineFreeSpinState + "~";

      str1 += offlineFreeSpins + "~";

      for (int i = 0; i < offlineReels.length; i++)
        str1 += "" + offlineReels[i] + "~";

      str = str1 + winCount + "~";

      for (int i = 0; i < winCount; i++) {
        str += offlineLines[i] + "~";

        for (int reel = 0; reel < 5; reel++)
          str += offlineLineCells[i][reel] + "~";
      }

      break;
    }
    case STATE_BONUS:
    {
      SlotGame.offlineWin = 0;
      int credits = ResourceBank.parseAmount(GameState.creditsText);

      // Pick data begins with the picks used, counting the pick now being made.
      String picks = str + (bonusPicksUsed + 1) + "~";

      for (int slot = 0; slot < bonusButtons.count; slot++)
      {
        // State 2 slots were revealed earlier, and their prize multiple is recovered from
        // prizeText; state 1 is the slot BonusPickAction has just marked, which gets a new random
        // prize.
        if (((BonusSlot)bonusButtons.items[slot]).pickState == 2) {
          picks = picks + slot + "~";

          int prize = ResourceBank.parseAmount(((BonusSlot)bonusButtons.items[slot]).prizeText) / coinValue;

          SlotGame.offlineWin += prize;

          picks = picks + prize + "~";
        }
        else if (((BonusSlot)bonusButtons.items[slot]).pickState == 1) {
          picks = picks + slot + "~";

          // The prize draw uses payouts[1] as a range, chosen by the number of bonus symbols
          // matched. Example: 3 matched uses payouts[1][1] = 15, and the draw is passed 15 - 5 =
          // 10 before 5 is added.
          int range = payouts[1][(offlineBonusCount - 2)];

          // The multiplier is scaled by the parsed totalBet and divided by coinValue, so the
          // client's prize * coinValue gives back the bet-scaled amount.
          int prize = ((random.nextInt(range - 5) + 5) * ResourceBank.parseAmount(totalBet) / coinValue);

          SlotGame.offlineWin += prize;

          picks = picks + prize + "~";
        }
      }

      // The sum of prize multiples becomes an amount; it is credited only on the last pick, which
      // also clears the offline bonus.
      SlotGame.offlineWin *= coinValue;

      if (offlineBonusCount - (bonusPicksUsed + 1) == 0) {
        offlineBonusType = 0;

        credits += SlotGame.offlineWin;
      }

      // The zero result keeps the client off the -1 path, so it reads the win, pick count and
      // pairs that follow.
      String str2 = "bonuspick-ok~" + credits + "~";

      str2 = str2 + "0~";

      str2 = str2 + "0~";

      str2 = str2 + SlotGame.offlineWin + "~";

      str2 = str2 + offlineBonusCount + "~";

      str = str2 + picks;
      break;
    }
    default:
      break;
    }

    return str;
  }

  // Scores the offline reels; returns the number of winning lines
  private int evaluateWins(int winCount)
  {
    // Records scatter (symbol 10) positions in entry 0, which clearOfflineLines left with line
    // index -1, the scatter marker.
    int scatters = 0;

    for (int i = 0; i < offlineReels.length; i++) {
      if (offlineReels[i] == 10)
      {
        offlineLineCells[0][scatters] = Paytable.cellMap[i];

        scatters++;
      }
    }

    // Two or more scatters pay the total bet times payouts[10][scatters - 2], tripled during free
    // spins. Example: 3 scatters pay 4 times the total bet.
    if (scatters > 1)
    {
      winCount++;
      int win = ResourceBank.parseAmount(totalBet) * payouts[10][(scatters - 2)];

      if (offlineFreeSpins > 0) {
        win *= 3;
      }
      offlineWin += win;
    }

    // Scores each active payline from its first reel. A scatter in the first cell gives no symbol,
    // and a scatter on a later reel ends the match.
    for (int line = 0; line < lineCount; line++)
    {
      int matched = 1;
      int symbol = -1;

      if (offlineReels[Paytable.lines[line][0]] < 10) {
        symbol = offlineReels[Paytable.lines[line][0]];
      }
      if (symbol >= 0) {
        // Symbol 0 stands in for other symbols. A line that starts on 0 takes the first other
        // symbol it meets, unless that is 1, which ends the match. A line on any other symbol
        // accepts a 0 as a match, except when that symbol is 1.
        for (int reel = 1; reel < 5 && offlineReels[Paytable.lines[line][reel]] != 10; reel++) {
          if (symbol == offlineReels[Paytable.lines[line][reel]]) {
            matched++;
          } else if (symbol == 0) {
            if (offlineReels[Paytable.lines[line][reel]] == 1)
              break;
            symbol = offlineReels[Paytable.lines[line][reel]];
            matched++;
          } else {
            if ((offlineReels[Paytable.lines[line][reel]] != 0) || (symbol == 1))
              break;
            matched++;
          }
        }

        // A line made only of symbol 0 needs two matches; any other symbol needs three.
        int needed = 3;

        if (symbol == 0)
          needed = 2;
        if (matched >= needed) {
          // Bonus-symbol lines pay nothing here; they record a bonus whose pick count is the match
          // length.
          if (symbol == 1) {
            offlineBonusType = 2;
            offlineBonusCount = matched;
          }
          else {
            // Line pay is the total bet times payouts[symbol][matched - 2] divided by lineCount,
            // so it is a per-line share of the bet.
            int win = ResourceBank.parseAmount(totalBet) * payouts[symbol][(matched - 2)] / lineCount;

            if (symbol != 0)
            {
              // Leading 0 symbols can pay more on their own. Example: 0 0 0 9 gives 9 four times
              // at payouts[9][2] = 15, but three 0s pay payouts[0][1] = 200, so the win and match
              // length switch to the three 0s.
              int wilds = 0;

              for (int reel = 0; (reel < matched) && 
                (offlineReels[Paytable.lines[line][reel]] == 0); reel++)
              {
                wilds++;
              }

              if (wilds > 1)
              {
                int wildWin = ResourceBank.parseAmount(totalBet) * payouts[0][(wilds - 2)] / lineCount;

                if (wildWin > win) {
                  win = wildWin;

                  matched = wilds;
                }
              }
            }

            if (offlineFreeSpins > 0) {
              win *= 3;
            }
            offlineWin += win;
          }

          // Only the matched reels get cells; the rest stay -1, so drawWinLine draws payline
          // segments for them.
          offlineLines[winCount] = line;

          for (int reel = 0; reel < matched; reel++) {
            offlineLineCells[winCount][reel] = Paytable.lines[line][reel];
          }
          winCount++;
        }
      }
    }

    // Three or more scatters add ten free spins, also during a run. They are added after the
    // lines are scored, so the paid spin that wins them is not tripled.
    if (scatters > 2) {
      offlineFreeSpinState = 1;
      offlineFreeSpins += 10;
    }

    return winCount;
  }

  /**
   * Sets every offline line index and cell to -1 before a reply is built, which leaves entry 0
   * marked as the scatter entry.
   */
  private void clearOfflineLines()
  {
    for (int i = 0; i < offlineLineCells.length; i++) {
      offlineLines[i] = -1;

      for (int reel = 0; reel < 5; reel++)
        offlineLineCells[i][reel] = -1;
    }
  }

  private void generateReels()
  {
    scatterCount = 0;
    // A spin draws into a new array; offlineReels may still be INITIAL_REELS from a refresh.
    offlineReels = new int[15];

    for (int row = 0; row < 3; row++)
    {
      for (int reel = 0; reel < 5; reel++)
      {
        if (row != 0) {
          int retry = 1;
          // no symbol may repeat within the same reel
          while (true) {
            // Redraws until the symbol differs from the ones above it on the same reel, so each
            // reel shows three distinct symbols.
            int symbol = randomSymbol();

            int unique = 1;

            for (int above = 0; above < row; above++) {
              if (offlineReels[(above * 5 + reel)] == symbol)
              {
                unique = 0;

                break;
              }
            }

            if (unique != 0) {
              offlineReels[(row * 5 + reel)] = symbol;

              break;
            }
          }
        } else {
          offlineReels[(row * 5 + reel)] = randomSymbol();
        }
      }
    }
  }

  /**
   * Draws one symbol for the offline reels, with value 10 as the scatter that evaluateWins counts.
   */
  public static int randomSymbol()
  {
    if (random == null) {
      random = new RandomSource();
    }

    int symbol = random.nextInt(11);

    // a second scatter is harder to get
    if ((symbol == 10) && (scatterCount > 0)) {
      // After the first scatter in a layout, a drawn scatter is kept only if a second draw exceeds
      // 5; otherwise a fresh draw replaces it, which may itself be a scatter.
      if (random.nextInt(11) > 5) {
        symbol = 10;
      } else {
        symbol = random.nextInt(11);
      }
    }

    if (symbol == 10) {
      scatterCount += 1;
    }

    return symbol;
  }

  /**
   * Replaces the token at index in a '~'-separated string, keeping its separators, or returns null
   * if the string has fewer tokens.
   */
  public String replaceToken(String s, int index, String value) {
    String result = null;

    int start = indexOfToken(s, index);

    if (start > -1) {
      int next = indexOfToken(s, index + 1);

      StringBuffer stringbuffer = new StringBuffer(s);
      // next - 1 is the position of the token's closing '~', so that separator survives the
      // delete.
      if (next > -1)
        stringbuffer.delete(start, next - 1);
      else {
        stringbuffer.delete(start, s.length());
      }
      stringbuffer.insert(start, value);

      result = stringbuffer.toString();
    }

    return result;
  }

  /**
   * Returns the token at index without its '~', or null if the string has fewer tokens. Example:
   * in "a~bc~d", index 1 starts at 2, the next token at 5, giving "bc".
   */
  public String getToken(String s, int index) {
    String token = null;

    int start = indexOfToken(s, index);

    if (start > -1) {
      int next = indexOfToken(s, index + 1);
      if (next > -1)
        token = s.substring(start, next - 1);
      else {
        token = s.substring(start);
      }
    }
    return token;
  }

  /**
   * Returns the position just after the index-th '~' (0 for index 0), or -1 when the string ends
   * first; a string ending in '~' gives its length, which is an empty last token.
   */
  public int indexOfToken(String s, int index) {
    int separators = 0;
    int position = 0;

    while (separators < index)
    {
      if (position >= s.length()) {
        position = -1;

        break;
      }

      if (s.charAt(position) == '~') {
        separators++;
      }

      position++;
    }

    return position;
  }

  private static void drawBonusLoading()
  {
    ResourceBank.graphics.translate(-ResourceBank.graphics.getTranslateX(), -ResourceBank.graphics.getTranslateY());
    ResourceBank.graphics.setClip(0, 0, ResourceBank.screenWidth, ResourceBank.screenHeight);

    ResourceBank.drawString(17, "LOADING", 20, 2, 20);

    for (int dot = 0; dot < loadingDots; dot++) {
      ResourceBank.graphics.setColor(GameAssets.COLOR_YELLOW);
      ResourceBank.graphics.fillRect(dot * 9 + 81, 4, 6, 6);
    }

    // Wraps after five dots, so 0 to 5 dots are drawn over a six-frame cycle.
    if (loadingDots++ >= 5)
      loadingDots = 0;
  }

/**
 * Pushes lineCount into the menu's line selector.
 */
public static void refreshLineCount()
{
  SlotMenu.setLineCount(lineCount);
}

/**
 * Leaves the bet dialog without changing the bet: it resets credits to the start amount, marks a
 * refresh, and returns to the main screen.
 */
class ExitAction
  implements Action
{
  public void execute()
  {
    GameState.creditsText = GameState.startCredits;

    GameState.refreshed = 0;

    SlotMenu.profile.resetPending = 1;
    SlotMenu.mainScreen.refreshState();
    GameState.showScreen(1);
    SlotMenu.screenManager.current = SlotMenu.mainScreen;
  }
}

/**
 * Sets the smallest bet (one line, bet level 1, coin value 5), applies it to the menu, refreshes
 * and returns to the game screen.
 */
class RestartAction
  implements Action
{
  public void execute()
  {
    SlotGame.lineCount = 1;
    SlotGame.betLevel = 1;
    SlotGame.coinValue = 5;
    SlotGame.betLevelText = ("" + SlotGame.betLevel);

    SlotGame.coinValueText = ResourceBank.formatMoney(SlotGame.coinValue);

    SlotGame.lineCountText = ("" + SlotGame.lineCount);

    SlotGame.totalBet = ResourceBank.formatMoney(SlotGame.lineCount * SlotGame.betLevel * SlotGame.coinValue);

    SlotGame.applyBetSettings();
    SlotMenu.mainScreen.refreshState();
    GameState.showScreen(2);
    SlotMenu.screenManager.current = SlotMenu.mainScreen;
  }
}

/**
 * Steps the line count up when button 1 is selected and down otherwise, keeping the menu index
 * between 1 and count - 1, then recomputes the total bet and the button states.
 */
class LineCountAction
  implements Action
{
  public void execute()
  {
    SlotGame.refreshLineCount();

    if (1 == SlotGame.mainButtons.selected)
    {
      if (SlotMenu.lineList.selected >= SlotMenu.lineList.count - 1)
      {
        return;
      }

      SlotMenu.lineList.moveSelection(1);
    }
    else
    {
      if (SlotMenu.lineList.selected <= 1)
      {
        return;
      }

      SlotMenu.lineList.moveSelection(-1);
    }

    SlotMenu.setLineCount(SlotMenu.lineList.selected);

    // The line count equals the selected menu index, so index 1 is one line.
    SlotGame.lineCount = SlotMenu.lineList.selected;

    SlotGame.lineCountText = ("" + SlotMenu.lineList.selected);

    SlotGame.totalBet = ResourceBank.formatMoney(SlotGame.lineCount * SlotGame.betLevel * SlotGame.coinValue);

    SlotGame.updateLineButtons();
  }
}

/**
 * Sends a pick for the selected slot while picks remain; otherwise it closes the board and returns
 * to idle with the spin button enabled.
 */
class BonusPickAction
  implements Action
{
  public void execute()
  {
    // The pick button stays disabled until the reply re-enables it, which blocks a second pick and
    // shows the loading line.
    if (SlotGame.bonusPicks - SlotGame.bonusPicksUsed > 0) {
      SlotGame.bonusControls.items[1].enabled = false;

      ((BonusSlot)SlotGame.bonusButtons.items[SlotGame.bonusButtons.selected]).pickState = 1;

      // The slot is marked 1 before sending so buildOfflineReply can tell the new pick apart from
      // earlier ones in state 2.
      SlotGame.this.sendRequest("bonuspick~" + SlotGame.bonusButtons.selected);
    }
    else
    {
      SlotGame.updateLineButtons();
      SlotGame.mainButtons.items[3].enabled = true;
      SlotGame.mainButtons.setSelected(3, true);

      SlotGame.state = SlotGame.STATE_IDLE;
    }
  }
}

/**
 * Starts a paid spin outside free-spin modes 1 and 2, or the next free spin inside them; both
 * disable the line and spin buttons until the reels stop.
 */
class SpinAction
  implements Action
{
  public void execute()
  {
    if ((SlotGame.freeSpinMode != 1) && (SlotGame.freeSpinMode != 2)) {
      // The fields are re-enabled before checkBet so they stay editable when the bet is refused.
      SlotMenu.linesField.enabled = true;
      SlotMenu.betField.enabled = true;
      SlotMenu.coinField.enabled = true;
      if (!SlotGame.this.checkBet()) {
        return;
      }
      // Deducts the bet from the shown credits right away; the credits from the reply replace this
      // figure when the reels stop.
      int credits = ResourceBank.parseAmount(GameState.creditsText) - ResourceBank.parseAmount(SlotGame.totalBet);

      SlotMenu.linesField.enabled = false;
      SlotMenu.betField.enabled = false;
      SlotMenu.coinField.enabled = false;
      SlotMenu.settingsList.refresh();

      SlotGame.mainButtons.items[1].enabled = false;
      SlotGame.mainButtons.items[2].enabled = false;
      SlotGame.mainButtons.items[3].enabled = false;

      GameState.creditsText = ResourceBank.formatMoney(credits);

      SlotGame.blinkCounter = SlotGame.BLINK_LIMIT;

      // Paid spin command: bet level, coin value and the index of every active line. Example: 3
      // lines at level 1, coin 5 gives "spin~1~5~0~1~2".
      String command = "spin~" + SlotGame.betLevel + "~" + SlotGame.coinValue;

      for (int line = 0; line < SlotGame.lineCount; line++) {
        command = command + "~" + line;
      }

      GameState.sound.play(0, 1);

      SlotGame.this.sendRequest(command);

      SlotGame.winText = "";

      return;
    }

    SlotMenu.linesField.enabled = false;
    SlotMenu.betField.enabled = false;
    SlotMenu.coinField.enabled = false;
    SlotMenu.settingsList.refresh();

    SlotGame.mainButtons.items[1].enabled = false;
    SlotGame.mainButtons.items[2].enabled = false;
    SlotGame.mainButtons.items[3].enabled = false;

    SlotGame.blinkCounter = SlotGame.BLINK_LIMIT;
    // Counts the spin locally and sets freeSpinRunning so animateWinLines fires the next free spin
    // by itself.
    SlotGame.freeSpinsLeft -= 1;
    SlotGame.freeSpinRunning = 1;

    GameState.sound.play(0, 1);

    SlotGame.this.sendRequest("freespin");
  }
}
}
