/*
 * Holds seven content lambdas for the toolbar, each wrapped once by b_2.c with false and a fixed
 * key, and held in a var field. Five take only the composer and a changed mask; the two text
 * buttons also take rowScope. BackIcon, SearchHint, AddIcon and CloseIcon pass a first argument
 * plus a label to e1_2.b, while NotesText and both buttons render a label through p5_2.b. Only
 * BackIcon and CloseIcon call MainTheme.barContentColor(composer); the others pass 0L in that
 * position or use p5_2.b.
 */
package app.notes.compose

import com.google.android.gms.internal.ads.h91
import com.google.android.gms.internal.ads.pk1
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.LocalStrings
import com.velrobex.yunocalendar.revamp.ui.main.MainTheme
import l0.e1_2
import l0.p5_2
import o0.i_2
import v0.a_2
import v0.b_2
import text.b2_2

// Each content lambda skips its body when the composer reports that nothing changed.
object ToolbarComposableSingletons {
    /**
     * These keys differ from one another and from the nine in NotesDialogComposableSingletons.
     */
    var backIcon: a_2 = b_2.c(BackIconComposable, false, -2017570823)
    var searchHint: a_2 = b_2.c(SearchHintComposable, false, -1113519196)
    var addIcon: a_2 = b_2.c(AddIconComposable, false, -1535254707)
    var closeIcon: a_2 = b_2.c(CloseIconComposable, false, 448497761)
    var notesText: a_2 = b_2.c(NotesTextComposable, false, 358351374)
    /**
     * dismissTextButton and confirmTextButton wrap the three-argument shape; the five fields above
     * wrap the two-argument one.
     */
    var dismissTextButton: a_2 = b_2.c(DismissTextButtonComposable, false, -1426982739)
    var confirmTextButton: a_2 = b_2.c(ConfirmTextButtonComposable, false, 1786153508)

    /**
     * Masks changed with 0xb; only a result of 2, as for changed 2 or 6, reaches composer.j(), and
     * anything else, such as 3, renders.
     */
    object BackIconComposable : (i_2, Int) -> Unit {
        override fun invoke(composer: i_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.j()) {
                composer.E()
            } else {
                // The fourth argument comes from MainTheme.barContentColor(composer) and the last is 4, while calls
                // passing 0L use 12. The literal "Back" goes with 48.
                e1_2.b(
                    c7.c_2.b(),
                    "Back",
                    null,
                    MainTheme.barContentColor(composer),
                    composer,
                    48,
                    4
                )
            }
        }
    }

    /**
     * Takes its first argument from h91.c() and its label from R.string.common_search_hint, with
     * 0L and 12 like the other resource labels that use no theme color.
     */
    object SearchHintComposable : (i_2, Int) -> Unit {
        override fun invoke(composer: i_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.j()) {
                composer.E()
            } else {
                e1_2.b(
                    h91.c(),
                    LocalStrings.stringResource(R.string.common_search_hint, composer),
                    null,
                    0L,
                    composer,
                    0,
                    12
                )
            }
        }
    }

    /**
     * Same argument pattern as SearchHint, but with pk1.e() and R.string.common_add.
     */
    object AddIconComposable : (i_2, Int) -> Unit {
        override fun invoke(composer: i_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.j()) {
                composer.E()
            } else {
                e1_2.b(
                    pk1.e(),
                    LocalStrings.stringResource(R.string.common_add, composer),
                    null,
                    0L,
                    composer,
                    0,
                    12
                )
            }
        }
    }

    /**
     * Shares LocalStrings.closeIcon() with the dialog's DeleteText, labelled here with
     * R.string.common_close.
     */
    object CloseIconComposable : (i_2, Int) -> Unit {
        override fun invoke(composer: i_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.j()) {
                composer.E()
            } else {
                // Like BackIcon, passes MainTheme.barContentColor(composer) with 4 last; the sixth argument is 0,
                // as for every resource label here.
                e1_2.b(
                    LocalStrings.closeIcon(),
                    LocalStrings.stringResource(R.string.common_close, composer),
                    null,
                    MainTheme.barContentColor(composer),
                    composer,
                    0,
                    4
                )
            }
        }
    }

    /**
     * Renders the same R.string.notes_hint label as NotesDialogComposableSingletons.NotesHint,
     * with an identical p5_2.b argument list.
     */
    object NotesTextComposable : (i_2, Int) -> Unit {
        override fun invoke(composer: i_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.j()) {
                composer.E()
            } else {
                p5_2.b(
                    LocalStrings.stringResource(R.string.notes_hint, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    0xfffe
                )
            }
        }
    }

    /**
     * Three-argument shape: changed and 0x51 must equal 16, so changed 16 or 48 qualifies while 17
     * does not. It renders the cancel label.
     */
    object DismissTextButtonComposable : (b2_2, i_2, Int) -> Unit {
        override fun invoke(rowScope: b2_2, composer: i_2, changed: Int) {
            if ((changed and 0x51) == 16 && composer.j()) {
                composer.E()
            } else {
                p5_2.b(
                    LocalStrings.stringResource(android.R.string.cancel, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    0xfffe
                )
            }
        }
    }

    /**
     * Same body as DismissTextButton, except that it renders android.R.string.ok, matching the
     * dialog's OK buttons.
     */
    object ConfirmTextButtonComposable : (b2_2, i_2, Int) -> Unit {
        override fun invoke(rowScope: b2_2, composer: i_2, changed: Int) {
            if ((changed and 0x51) == 16 && composer.j()) {
                composer.E()
            } else {
                p5_2.b(
                    LocalStrings.stringResource(android.R.string.ok, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    0xfffe
                )
            }
        }
    }

}
