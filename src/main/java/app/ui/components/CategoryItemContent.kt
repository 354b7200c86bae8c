/*
 * Item lambda that picks categories[index] and builds a modifier from widthFraction and
 * horizontalPadding. It hands both to CategoryCard.render with the stored selection, click
 * callbacks and shifted changedFlags.
 */
package app.ui.components

import com.velrobex.yunocalendar.revamp.data.remote.model.Category

/**
 * Item content for a list of categories: renders the category at the given index.
 */
class CategoryItemContent(
    private val categories: List<Category>,
    private val widthFraction: Float,
    private val horizontalPadding: Float,
    private val selectedId: String,
    private val onClick: () -> Unit,
    private val onCategoryClick: (Category) -> Unit,
    private val changedFlags: Int
) : (z.f_2, Int, o0.i_2, Int) -> Unit {

    override fun invoke(scope: z.f_2, index: Int, composer: o0.i_2, changed: Int) {
        var flags = changed
        if ((changed and 0xe) == 0) {
            flags = (if (composer.J(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            flags = flags or (if (composer.d(index)) 32 else 16)
        }
        // Rendering is skipped for composer.E() only when the masked flags equal 146 and
        // composer.j() is true. For example, scope bits 2 plus index bits 16 plus an incoming 0x80
        // give 146.
        if ((flags and 0x2db) != 146 || !composer.j()) {
            val category = categories[index]
            val sizedModifier = y.g2_2.f(scope.a(widthFraction))
            val paddedModifier = ed.b_2.A(sizedModifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
            // changedFlags shifted left by three keeps only bits 0x380 through 0xe000, and then 8
            // is added. For example, 0x70 becomes 0x380 and is passed as 0x388.
            val shifted = changedFlags shl 3
            CategoryCard.render(
                category, paddedModifier, selectedId, onClick, onCategoryClick, composer,
                (shifted and 0x380) or 8 or (shifted and 0x1c00) or (shifted and 0xe000)
            )
        } else {
            composer.E()
        }
    }
}
