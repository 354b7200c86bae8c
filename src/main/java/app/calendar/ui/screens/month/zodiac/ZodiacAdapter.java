package app.calendar.ui.screens.month.zodiac;

import android.content.Context;

import app.calendar.ui.screens.TextRowAdapter;

import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac;

import java.util.ArrayList;
import java.util.List;

/**
 * The zodiac signs of a year, one row each with the sign's name; {@code loading} is set while the
 * signs are being loaded.
 */
public class ZodiacAdapter extends TextRowAdapter<ChineseZodiac> {

    public final ArrayList<ChineseZodiac> zodiacs;
    public boolean loading = true;

    public ZodiacAdapter(ArrayList<ChineseZodiac> zodiacs) {
        this.zodiacs = zodiacs;
    }

    @Override
    protected List<ChineseZodiac> list() {
        return zodiacs;
    }

    @Override
    protected CharSequence textOf(Context context, ChineseZodiac item) {
        return item.zodiacName;
    }
}
