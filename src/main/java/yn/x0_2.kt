package yn

/** A tab's destination in the tabs' graph; a is its route. */
class x0_2(val a: String)
