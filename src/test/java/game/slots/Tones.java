package game.slots;

import game.org.Sound;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the sounds that the game plays, in place of the tones.
 */
public class Tones extends Sound {

    public final List<Integer> played = new ArrayList<Integer>();

    public synchronized void play(int id, int loops) {
        played.add(id);
    }

    public synchronized int count(int id) {
        int count = 0;
        for (int sound : played) {
            count += sound == id ? 1 : 0;
        }
        return count;
    }
}
