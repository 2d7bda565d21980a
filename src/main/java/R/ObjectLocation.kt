package R

/** Data class to hold the location of an object.
 * @param group The index of the group holding the object
 * @param dataOffset The offset within the group's data slots. Null if the object is the group's object key.
 * */
data class ObjectLocation(val group: Int, val dataOffset: Int?)
