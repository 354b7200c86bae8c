package b.u.a;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for the machine name of a PIN entry field library (not served): a text field for the
 * verification code that keeps the listener it is given for a completed code.
 */
public class b_2 extends AppCompatEditText {

    /** Listener of a completed code. */
    public interface a {
    }

    public a onTextCompleteListener;

    public b_2(Context context) {
        super(context);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextCompleteListener(a listener) {
        onTextCompleteListener = listener;
    }
}
