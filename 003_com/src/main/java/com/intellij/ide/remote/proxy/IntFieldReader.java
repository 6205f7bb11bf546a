/*
 * Reads an int from this SessionBase subclass through an accessor resolved from a fixed key and a
 * long packed from the three call arguments.
 */
package com.intellij.ide.remote.proxy;

public final class IntFieldReader extends SessionBase {

    final int value;

    IntFieldReader(int value) {
        this.value = value;
    }

    public int readValue(int descriptorId, int minimumRequestedVersion, short sourceId) {
        try {
            // Packs descriptorId into bits 32–63, the low 16 bits of minimumRequestedVersion into
            // bits 16–31 and the low 16 bits of sourceId into bits 0–15; for example, 1, 2, 3
            // gives 0x0000000100020003.
            return com.jetbrains.codeWithMe.model.ArgPacker.resolve(1302546963158134270L,
                    (long) descriptorId << 32 | (long) minimumRequestedVersion << 48 >>> 32 | (long) sourceId << 48 >>> 48).getInt(this);
        }
        catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
