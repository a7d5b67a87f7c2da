/*
 * Checks that JsonUtil.parseObject reads the object under a given key into a class's public
 * fields. Null or empty values become -1 for numbers and false for booleans, and boxed, short,
 * char, list and array fields are filled from their JSON values.
 */
package com.fenrozo.tab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenrozo.tab.entry.AdvertInfo;
import com.fenrozo.tab.util.JsonUtil;
import java.util.List;
import org.junit.Test;

public class JsonMapperTest {
    /**
     * Element type for Sample's array field; only its name is read back.
     */
    public static class Item {
        public String name;
    }

    /**
     * Mixes boxed types, primitive short and char, a generic List and an object array, so each
     * kind of field conversion is covered by one parse.
     */
    public static class Sample {
        public Integer count;
        public Long total;
        public Boolean open;
        public short level;
        public char grade;
        public List<Integer> ids;
        public Item[] items;
    }

    @Test
    public void emptyValuesGiveMinusOneOrFalse() throws Exception {
        // ad_status is null and number is an empty string; the asserts expect false and -1, while
        // a non-ASCII title passes through unchanged.
        AdvertInfo advert = JsonUtil.parseObject("{\"data\":{\"ad_status\":null,\"number\":\"\",\"title\":\"茶\"}}", AdvertInfo.class, "data");
        assertFalse(advert.ad_status);
        assertEquals(-1, advert.number);
        assertEquals("茶", advert.title);
        // A null for the primitive short field also gives -1, not 0.
        assertEquals(-1, JsonUtil.parseObject("{\"data\":{\"level\":null}}", Sample.class, "data").level);
    }

    @Test
    public void boxedSmallListAndArrayFieldsAreRead() throws Exception {
        // The input has items set to 1 and the elements under a key named Item, yet the array is
        // expected to hold both objects in order.
        Sample sample = JsonUtil.parseObject("{\"data\":{\"count\":3,\"total\":5,\"open\":true,\"level\":2,\"grade\":\"B\","
                + "\"ids\":[1,2],\"items\":1,\"Item\":[{\"name\":\"a\"},{\"name\":\"b\"}]}}", Sample.class, "data");
        assertEquals(Integer.valueOf(3), sample.count);
        assertEquals(Long.valueOf(5), sample.total);
        assertTrue(sample.open);
        assertEquals(2, sample.level);
        assertEquals('B', sample.grade);
        assertEquals(List.of(1, 2), sample.ids);
        assertArrayEquals(new String[] { "a", "b" }, new String[] { sample.items[0].name, sample.items[1].name });
    }
}
