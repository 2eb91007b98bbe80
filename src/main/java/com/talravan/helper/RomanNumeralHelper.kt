package com.talravan.helper

object RomanNumeralHelper {
    // An associative map of numericals to Roman numeral values
    val numberNumeral = mapOf(
            0 to "",
            1 to "I",
            2 to "II",
            3 to "III",
            4 to "IV",
            5 to "V",
            6 to "VI",
            7 to "VII",
            8 to "VIII",
            9 to "IX",
            10 to "X",
            40 to "XL",
            50 to "L",
            90 to "XC",
            100 to "C",
            400 to "CD",
            500 to "D",
            900 to "CM",
            1000 to "M")

    /**
     * Return a string of roman numeral value
     *
     * @param input an integer value
     * @return string format
     */
    fun value(input: Int): String {
        val decimals: List<Int> = numberNumeral.keys.filter { it != 0 }.sortedDescending()
        // Folds from the largest value down, carrying the amount consumed and the numeral built so
        // far.
        return decimals.fold(initial = Pair(0, "")) { (a, c), d -> convert(input, a.to(c), d) }.second
    }

    fun convert(input: Int, previous: Pair<Int, String>, divisor: Int): Pair<Int, String> {
        // It is invalid for divisor to be 0 by definition
        require(divisor != 0)

        // Grab the state to help us make the transformation
        val (remainder, acc) = previous

        // Find how many iterations are needed to be created for current numeral value
        val diff = (input - remainder)
        // Count of this divisor that fits into what is left, e.g. 1994 with divisor 1000 gives 1.
        val iterations = diff / divisor

        // Special case of I should always be single atom
        val nextAcc = if (divisor == 1) {
            "${acc}${numberNumeral.get(iterations)}"
        }
        // Regular case where we will copy the roman numeral to fill iteration count
        else if (1.rangeTo(iterations).any { true }) {
            // E.g. 3 iterations of divisor 10 appends "XXX".
            acc + "${numberNumeral.get(divisor)}".repeat(iterations)
        } else {
            // Zero iterations leaves the numeral unchanged.
            acc
        }

        // The remainder is now a multiple of the given divisor
        val nextRemainder = remainder + (divisor * iterations)

        // Pass the updates state down to the next iteration
        return nextRemainder.to(nextAcc)
    }
}
