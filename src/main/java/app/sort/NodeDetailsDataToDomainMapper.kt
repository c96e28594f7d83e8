/*
 * Keeps the Android Resources passed to its constructor as a private property.
 */
package app.sort

import android.content.res.Resources

class NodeDetailsDataToDomainMapper(private val resources: Resources)
