package com.talravan.extension

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random

object DoubleExtension {
    /**
     * Extension function to generate a random number within a specified noise range.
     *
     * This function takes a noise value, which represents the range of noise to be added to the calling object,
     * and generates a random double within that noise range.
     *
     * @param noise The noise value representing the range of noise to be added to the calling object.
     * @return A random double within the specified noise range or null if an exception occurs.
     *
     * Example usage:
     * val originalValue = 100.0
     * val noiseValue = 10.0
     * val randomValueWithNoise = originalValue.randomWithNoise(noiseValue)
     */
    fun Double.randomWithNoise(noise: Double): Double? {
        // For 100.0 with noise 10.0 this is (10 / 100 * 100) / 2 = 5.0, so the draw falls in 95.0
        // until 105.0.
        val halfNoisePercentage = (noise / this * 100) / 2
        val decimal = 10

        val firstRange = this - this * halfNoisePercentage / 100
        val secondRange = this + this * halfNoisePercentage / 100
        try {
            // The upper bound is rounded up and the lower bound down to 10 decimals, so the range
            // never shrinks when it is rounded.
            val roundedSecondRange =
                BigDecimal(secondRange.toString()).setScale(
                    decimal,
                    RoundingMode.UP
                ).toDouble()
            val roundedFirstRange =
                BigDecimal(firstRange.toString()).setScale(
                    decimal,
                    RoundingMode.DOWN
                ).toDouble()
            // nextDouble throws when the lower bound is not below the upper one, for example with
            // zero noise. The catch then returns null.
            return Random.nextDouble(roundedFirstRange, roundedSecondRange)
        }catch (e: Exception) {
            return null
        }
    }
}
