/*
 * Packs two unrelated zero-argument actions into one function object, and classId chooses which
 * one invoke runs. Mode 0 is built from a page, a pager state and a coroutine scope, and it starts
 * a coroutine that moves the pager to that page. Mode 1 is built from a count, a serial name and
 * an enum descriptor, and it returns an array with one descriptor per enum entry. Each constructor
 * fixes classId and fills the three shared fields, whose meaning depends on the mode, so a field
 * must only be read under the mode that set it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.galnera.tincapp.ui.status

import androidx.compose.foundation.pager.DefaultPagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import org.graphper.layout.dot.`QuickCoordinate$$ExternalSyntheticLambda0`

class StatusScreenPagerLambda : () -> Any? {
    /**
     * 0 selects the pager scroll in invoke and any other value selects descriptor building; only
     * the second constructor sets it to something other than 0, namely 1.
     */
    val classId: Int
    val scopeOrSerialName: Any
    val stateOrDescriptor: Any
    val pageOrCount: Int

    /**
     * Mode 0 only captures the target page for a later scroll; nothing happens until invoke is
     * called.
     */
    constructor(page: Int, state: DefaultPagerState, scope: CoroutineScope) {
        classId = 0
        scopeOrSerialName = scope
        stateOrDescriptor = state
        pageOrCount = page
    }

    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                val scope = scopeOrSerialName as CoroutineScope
                val state = stateOrDescriptor as DefaultPagerState
                val page = pageOrCount
                // scrollToPage suspends, so it runs in a coroutine on the captured scope; invoke
                // returns Unit without waiting for the pager to move.
                scope.launch { state.scrollToPage(page) }
                Unit
            }
            else -> {
                // One descriptor per enum entry, named "<serialName>.<entryName>"
                val serialName = scopeOrSerialName as String
                val descriptor: PluginGeneratedSerialDescriptor = stateOrDescriptor as EnumDescriptor
                // The array is sized by the stored count, and every index from 0 to count - 1
                // reads descriptor.names, so count must not exceed the number of names.
                val descriptors = arrayOfNulls<SerialDescriptor>(pageOrCount)
                for (index in 0 until pageOrCount) {
                    // For example, serial name "Status" with entry names "UP" and "DOWN" gives
                    // "Status.UP" at index 0 and "Status.DOWN" at index 1.
                    val elementName = StringBuilder(serialName).append('.').append(descriptor.names[index]).toString()
                    val kind: StructureKind = StructureKind.MAP.`INSTANCE$3`
                    val elementDescriptors = emptyArray<SerialDescriptor>()
                    // If either check fails, invoke returns null instead of an array, and any
                    // descriptors already built are dropped.
                    if (elementName.isBlank()) {
                        `QuickCoordinate$$ExternalSyntheticLambda0`.`m$5`("Blank serial names are prohibited")
                        return null
                    }
                    if (kind === StructureKind.MAP.`INSTANCE$1`) {
                        `QuickCoordinate$$ExternalSyntheticLambda0`.`m$5`("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                        return null
                    }
                    // No elements are ever added to the builder, so each descriptor is created
                    // with zero elements and an empty element descriptor list.
                    val builder = ClassSerialDescriptorBuilder(elementName)
                    descriptors[index] = SerialDescriptorImpl(
                        elementName, kind, builder.elementNames.size,
                        elementDescriptors.toList(), builder
                    )
                }
                descriptors
            }
        }
    }

    /**
     * In mode 1, count is how many descriptors invoke builds and serialName is the prefix of each
     * of their names.
     */
    constructor(count: Int, serialName: String, descriptor: EnumDescriptor) {
        classId = 1
        pageOrCount = count
        scopeOrSerialName = serialName
        stateOrDescriptor = descriptor
    }
}
