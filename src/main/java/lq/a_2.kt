package lq

import androidx.navigation.NavHostController
import com.velrobex.auth.YunoUser
import kotlinx.coroutines.CoroutineScope

/** The main screen's app state: a is the navigation graph's controller. */
class a_2(
    val a: NavHostController,
    val coroutineScope: CoroutineScope,
    val windowSizeClass: n0.a_2,
    val user: YunoUser?,
)
