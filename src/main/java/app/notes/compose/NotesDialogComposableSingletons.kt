/*
 * Holds nine content lambdas for the notes dialogs, each wrapped once by b_2.c with false and its
 * own fixed integer key. Three take only the composer and a changed mask; six also take rowScope
 * and test the mask differently. All but ReminderTitle take their label from
 * LocalStrings.stringResource, and each renders through e1_2.b or p5_2.b. Several render the same
 * platform OK or cancel label from separate objects, so editing one leaves the others unchanged.
 */
package app.notes.compose

import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.LocalStrings
import l0.e1_2
import l0.p5_2
import o0.i_2
import v0.a_2
import v0.b_2
import text.b2_2

// Each content lambda skips its body when the composer reports that nothing changed.
object NotesDialogComposableSingletons {
    /**
     * The fields are var, so reassigning one changes what later readers get. No key here repeats,
     * and none matches the seven in ToolbarComposableSingletons.
     */
    var reminderTitle: a_2 = b_2.c(ReminderTitleComposable, false, -1117627188)
    var deleteText: a_2 = b_2.c(DeleteTextComposable, false, -186127044)
    /**
     * From saveButton on, every field except notesHint wraps the three-argument shape with
     * rowScope.
     */
    var saveButton: a_2 = b_2.c(SaveButtonComposable, false, 2117441196)
    var cancelButton: a_2 = b_2.c(CancelButtonComposable, false, -2047661522)
    var okButton: a_2 = b_2.c(OkButtonComposable, false, -316831017)
    var notesHint: a_2 = b_2.c(NotesHintComposable, false, 1271663927)
    /**
     * confirmButton and okTextButton render the same android.R.string.ok label as okButton, each
     * through its own object.
     */
    var confirmButton: a_2 = b_2.c(ConfirmButtonComposable, false, -860325173)
    /**
     * dismissButton renders the same cancel label as cancelButton.
     */
    var dismissButton: a_2 = b_2.c(DismissButtonComposable, false, -646708087)
    var okTextButton: a_2 = b_2.c(OkTextButtonComposable, false, -1293978752)

    /**
     * Two-argument shape: changed is masked with 0xb and must equal 2 before composer.j() is
     * consulted. For example, changed 2 or 6 gives 2 and may call composer.E(), while changed 3
     * gives 3 and always renders.
     */
    object ReminderTitleComposable : (i_2, Int) -> Unit {
        override fun invoke(composer: i_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.j()) {
                composer.E()
            } else {
                // Passes the literal "Reminder Settings" with 48 in the sixth position, unlike the
                // resource labels here, which pass 0; the color is 0L and the last argument 12.
                e1_2.b(
                    dk.i_2.s(),
                    "Reminder Settings",
                    null,
                    0L,
                    composer,
                    48,
                    12
                )
            }
        }
    }

    object DeleteTextComposable : (i_2, Int) -> Unit {
        override fun invoke(composer: i_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.j()) {
                composer.E()
            } else {
                // Uses LocalStrings.closeIcon() as its first argument, as the toolbar's CloseIcon
                // does, but labels it with R.string.notes_delete and passes 0L and 12 instead of a
                // theme color and 4.
                e1_2.b(
                    LocalStrings.closeIcon(),
                    LocalStrings.stringResource(R.string.notes_delete, composer),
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
     * Three-argument shape: changed is masked with 0x51 and must equal 16 to reach composer.j().
     * Changed 16 gives 16, but 17 gives 17 and 80 gives 80, so those two always render.
     */
    object SaveButtonComposable : (b2_2, i_2, Int) -> Unit {
        override fun invoke(rowScope: b2_2, composer: i_2, changed: Int) {
            if ((changed and 0x51) == 16 && composer.j()) {
                composer.E()
            } else {
                // The label goes first and 0xfffe last; every p5_2.b call in both singletons
                // passes the same argument list apart from the label.
                p5_2.b(
                    LocalStrings.stringResource(R.string.notes_save, composer),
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
     * Renders android.R.string.cancel, the same output as DismissButton.
     */
    object CancelButtonComposable : (b2_2, i_2, Int) -> Unit {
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
     * Renders android.R.string.ok, identical in output to ConfirmButton and OkTextButton.
     */
    object OkButtonComposable : (b2_2, i_2, Int) -> Unit {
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

    /**
     * Unlike the other two-argument lambdas here, it renders through p5_2.b rather than e1_2.b,
     * using R.string.notes_hint, the same label as the toolbar's NotesText.
     */
    object NotesHintComposable : (i_2, Int) -> Unit {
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
     * Same body as OkButton, kept as a separate object behind confirmButton.
     */
    object ConfirmButtonComposable : (b2_2, i_2, Int) -> Unit {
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

    /**
     * Same body as CancelButton, stored behind dismissButton.
     */
    object DismissButtonComposable : (b2_2, i_2, Int) -> Unit {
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
     * The third object rendering the OK label, stored behind okTextButton.
     */
    object OkTextButtonComposable : (b2_2, i_2, Int) -> Unit {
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
