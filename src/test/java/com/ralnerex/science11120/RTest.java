/*
 * Uses reflection to check that every constant in R's nested classes has top byte 0x7f, that each
 * nested class uses one type byte not shared with any other, and that no value repeats; two
 * constants are also pinned to exact values.
 */
package com.ralnerex.science11120;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsCarryPackageAndOneTypeByteEachAndAreUnique() throws Exception {
        assertEquals(0x7f0b001c, R.layout.activity_main);
        assertEquals(0x7f0801e6, R.id.webview);
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // Shift binds before &, so 0x7f0b001c yields 0x0b; the first field sets the byte the
            // rest must match.
            int typeByte = fields[0].getInt(null) >> 16 & 0xff;
            assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.add(typeByte));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // Unsigned shift keeps the extracted top byte non-negative.
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, id >> 16 & 0xff);
                assertTrue(name + " given twice", ids.add(id));
            }
        }
    }
}
