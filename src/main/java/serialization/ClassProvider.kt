/*
 * Declares one method through which an implementer supplies its KClassRef.
 */
package serialization

import modules.KClassRef

interface ClassProvider {
    fun classRef(): KClassRef
}
