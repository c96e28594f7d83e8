/*
 * Holds a policy and a violation so that the call passing the violation to policy.b.a happens only
 * when this Runnable runs.
 */
package app.runnable

import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation

class PolicyViolationRunnable(private val policy: FragmentStrictMode.b_2, private val violation: Violation) :
    Runnable {
    override fun run() = policy.b.a(violation)
}
