/*
 * Feeds MyXml's MyParseXML an inline routes document and checks the lists it builds. The document
 * holds a name and time outside any route, a repeated name and three routes.
 */
package com.pelribex.moghadammadahi;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

@RunWith(RobolectricTestRunner.class)
public class MyXmlTest {

    @Test
    public void routesKeepTheirOrderAndRepeatedNamesAreListedOnce() throws Exception {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        // The stray name and time come before the first route and appear in none of the lists, so
        // only tags inside route elements are counted.
        parser.setInput(new StringReader("<routes><MediaName>stray</MediaName><time>9</time>"
                + "<route><MediaName>a</MediaName><destinationSound>s1</destinationSound><time>1</time></route>"
                + "<route><MediaName>a</MediaName><destinationSound>s2</destinationSound><time>2</time></route>"
                + "<route><MediaName>b</MediaName><destinationSound>s3</destinationSound><time>3</time></route></routes>"));
        MyXml route = new MyXml(RuntimeEnvironment.getApplication());
        route.MyParseXML(parser);

        // MediaName lists each name once, a then b. time and destinationSound keep one entry per
        // route in document order, and routeItems holds one model per route.
        assertEquals(Arrays.asList("a", "b"), route.MediaName);
        assertEquals(Arrays.asList("1", "2", "3"), route.time);
        assertEquals(Arrays.asList("s1", "s2", "s3"), route.destinationSound);
        assertEquals(3, route.routeItems.size());
        for (int i = 0; i < 3; i++) {
            assertEquals("s" + (i + 1), route.routeItems.get(i).destinationSound);
            assertEquals(String.valueOf(i + 1), route.routeItems.get(i).Time);
        }
    }
}
