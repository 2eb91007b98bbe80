/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.talravan.helper

class ExternalSyntheticApiModelOutline0
