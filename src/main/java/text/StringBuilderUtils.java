package text;

/**
 * Helper call to convert char to StringBuilder
 */
public final class StringBuilderUtils {

    /**
     * Returns a new builder holding just the one character.
     */
    public static StringBuilder fromChar(final char c) {
        return new StringBuilder().append(c);
    }

}
