/*
 * Declares a single-method contract for any object that supplies an Android View.
 */
package app.view

import android.view.View

interface ViewProvider {
    fun getView(): View
}
