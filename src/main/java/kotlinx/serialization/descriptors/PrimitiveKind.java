/*
 * Abstract base for primitive kinds that adds nothing to BoxUtils.
 */
package kotlinx.serialization.descriptors;

import org.graphper.util.BoxUtils;

public abstract class PrimitiveKind extends BoxUtils {}
