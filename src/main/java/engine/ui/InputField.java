package engine.ui;

/**
 * A labelled value; the menu draws the label in its font and the value text in InputField.font.
 */
public class InputField extends UiStyle {

    public static int font;

    public final String label;

    public InputField(String label, String text) {
        super(text);
        this.label = label;
    }
}
