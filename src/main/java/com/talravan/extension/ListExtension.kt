package com.talravan.extension

object ListExtension {
    /**
     * Extension function to check if two lists contain the same elements, regardless of their order.
     *
     * This function compares the elements of two lists and checks if they contain the same elements,
     * irrespective of their order. It uses the 'toSet()' function to convert each list into a set
     * and then compares the resulting sets for equality.
     *
     * @param otherList The other list to compare with the calling list.
     * @return True if the two lists contain the same elements regardless of order, otherwise false.
     */
    fun <T> List<T>.equalsIgnoreOrder(otherList: List<T>): Boolean =
        size == otherList.size && toSet() == otherList.toSet()
}
