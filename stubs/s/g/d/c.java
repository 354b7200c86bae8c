package s.g.d;

import org.supercsv.comment.CommentMatcher;
import org.supercsv.io.Tokenizer;
import org.supercsv.prefs.CsvPreference;

import java.io.IOException;
import java.io.Reader;

/**
 * Stand-in for the machine name of Super CSV's {@link Tokenizer}, whose column loop
 * CalendarHelper.readNotesCsv runs itself. Lines, line numbers (a()) and close come from the real
 * tokenizer; the settings are the preference's (d quote char, e delimiter, f surrounding spaces
 * need quotes, g ignore empty lines, h comment matcher, i max lines per row); b and c are the
 * column and row being read; d(sb, n) appends n spaces; {@link a} are the two read states.
 */
public class c extends Tokenizer {

    public final StringBuilder b = new StringBuilder();
    public final StringBuilder c = new StringBuilder();
    public final char d;
    public final int e;
    public final boolean f;
    public final boolean g;
    public final CommentMatcher h;
    public final int i;

    public c(Reader reader, CsvPreference preferences) {
        super(reader, preferences);
        d = preferences.getQuoteChar();
        e = preferences.getDelimiterChar();
        f = preferences.isSurroundingSpacesNeedQuotes();
        g = preferences.isIgnoreEmptyLines();
        h = preferences.getCommentMatcher();
        i = preferences.getMaxLinesPerRow();
    }

    @Override
    public String readLine() throws IOException {
        return super.readLine();
    }

    public int a() {
        return getLineNumber();
    }

    public static void d(StringBuilder sb, int spaces) {
        for (int n = 0; n < spaces; n++) {
            sb.append(' ');
        }
    }

    public enum a {
        NORMAL, QUOTE_MODE
    }
}
