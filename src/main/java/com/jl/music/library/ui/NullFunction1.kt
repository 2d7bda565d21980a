/*
 * Shared one-argument functions that all return null. The type field only picks a when branch, and
 * every branch, including else, yields null. That makes the eleven instances FN0 to FN10 behave
 * the same and differ only in identity.
 */
package com.jl.music.library.ui

/**
 * Shared one-argument lambdas that ignore their argument and return null.
 */
class NullFunction1(val type: Int) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        return when (type) {
            0 -> null
            1 -> null
            2 -> null
            3 -> null
            4 -> null
            5 -> null
            6 -> null
            7 -> null
            8 -> null
            9 -> null
            else -> null
        }
    }

    /**
     * The class does not override equals, so two instances compare equal only if they are the same
     * object.
     */
    companion object {
        val FN0: NullFunction1 = NullFunction1(0)
        val FN1: NullFunction1 = NullFunction1(1)
        val FN2: NullFunction1 = NullFunction1(2)
        val FN3: NullFunction1 = NullFunction1(3)
        val FN4: NullFunction1 = NullFunction1(4)
        val FN5: NullFunction1 = NullFunction1(5)
        val FN6: NullFunction1 = NullFunction1(6)
        val FN7: NullFunction1 = NullFunction1(7)
        val FN8: NullFunction1 = NullFunction1(8)
        val FN9: NullFunction1 = NullFunction1(9)
        val FN10: NullFunction1 = NullFunction1(10)
    }
}
