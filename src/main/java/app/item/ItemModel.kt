/*
 * A plain holder of two nullable texts, both null until set.
 */
package app.item

/** A player row (ContactInfoBinding): its title and subtitle. */
class ItemModel {
    var title: String? = null
    var subtitle: String? = null
}
