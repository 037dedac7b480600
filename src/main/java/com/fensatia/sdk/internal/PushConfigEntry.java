/*
 * Value type pairing an int id with a nullable name, where equality and hashing depend on both
 * fields.
 */
package com.fensatia.sdk.internal;

public final class PushConfigEntry {
    public int id;
    public String name;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            PushConfigEntry pushConfigEntry = (PushConfigEntry) obj;
            if (this.id != pushConfigEntry.id) {
                return false;
            }
            String str = this.name;
            String str2 = pushConfigEntry.name;
            // Two null names count as equal, and a null name never equals a non-null one.
            if (str != null) {
                return str.equals(str2);
            }
            if (str2 == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies the id by 31 and adds the name's hash, with a null name hashing to 0, so id 2
        // with a null name gives 62.
        int i = this.id * 31;
        String str = this.name;
        return i + (str != null ? str.hashCode() : 0);
    }
}
