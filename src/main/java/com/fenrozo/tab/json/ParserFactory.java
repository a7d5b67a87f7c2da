/*
 * Chooses a parser by numeric code: 0 gives ObjectParser, 1 ListParser, and 2 or any other value
 * StringParser, which ignores clazz and rootKey. JsonResponseHandler asks for code 2.
 */
package com.fenrozo.tab.json;

public class ParserFactory {

    public static ResponseParser create(int type, Class<?> clazz, String rootKey) {
        ResponseParser parser = null;
        switch (type) {
            case 0:
                parser = new ObjectParser(clazz, rootKey);
                break;
            case 1:
                parser = new ListParser(clazz, rootKey);
                break;
            case 2:
                parser = new StringParser();
                break;
            default:
                parser = new StringParser();
        }

        return parser;
    }

    public ParserFactory() {
    }

}
