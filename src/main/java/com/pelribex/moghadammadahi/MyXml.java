/*
 * Reads the routs.xml asset with an XmlPullParser into MyModels objects, one per route element,
 * and into three string lists of the field texts. The one-argument constructor only keeps the
 * context, leaving the caller to set up a parser and call MyParseXML, as MenuActivty does. The
 * two-argument constructor opens and parses the asset itself.
 */
package com.pelribex.moghadammadahi;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MyXml {

     Context context;

     /**
      * Holds each distinct media name once, in first-seen order, while destinationSound and time
      * keep every entry. Example: two routes named A give MediaName one entry and time two.
      */
     ArrayList<String> MediaName;
     ArrayList<String> destinationSound;
     ArrayList<String> time;
     /**
      * Created on START_DOCUMENT; each route is added when its end tag is reached.
      */
     ArrayList<MyModels> routeItems;

     public MyXml(Context context) {
          this.context = context;
     }

     public MyXml(Context context, String part){
          this.context = context;
          // If the asset cannot be opened, the error is only logged and the lists stay null; a
          // parse error leaves them filled as far as parsing got.
          try {
               XmlPullParserFactory pullparserfactory = XmlPullParserFactory.newInstance();
               XmlPullParser parser = pullparserfactory.newPullParser();
               InputStream in_s = context.getAssets().open("routs.xml");

               parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
               parser.setInput(in_s, null);
               MyParseXML ( parser );
               in_s.close();

          } catch (XmlPullParserException e) {
               e.printStackTrace();
          } catch (IOException e) {
               e.printStackTrace();
          }
     }


     public void MyParseXML (XmlPullParser parser)
             throws XmlPullParserException,IOException
     {
          // Right after setInput the parser reports START_DOCUMENT, so the loop below creates
          // routeItems before reading any tag.
          int eventType = parser.getEventType();
          MyModels currentRout = null ;

          // Every call replaces the three lists, so nothing from an earlier parse is kept.
          MediaName = new ArrayList<>();

          destinationSound = new ArrayList<>();

          time = new ArrayList<>();



          while (eventType != XmlPullParser.END_DOCUMENT){
               String eltName = null ;

               switch (eventType){
                    case XmlPullParser.START_DOCUMENT:
                         routeItems = new ArrayList<MyModels>();
                         break;

                    case XmlPullParser.START_TAG:
                         eltName = parser.getName();
                         if (eltName.equalsIgnoreCase("route")){
                              currentRout = new MyModels();
                         } else if (currentRout != null){
                              if (eltName.equalsIgnoreCase("MediaName")){
                                   // nextText returns the element's text and leaves the parser on
                                   // its end tag, which the next() call at the end of the loop
                                   // steps past.
                                   currentRout.MediaName = parser.nextText();

                                   if (!MediaName.contains(currentRout.MediaName))
                                   {
                                        MediaName.add(currentRout.MediaName);
                                   }
                              }else if (eltName.equalsIgnoreCase("destinationSound")){
                                   currentRout.destinationSound = parser.nextText();
                                   try {
                                        destinationSound.add(currentRout.destinationSound);
                                   } catch (Exception e){}
                              }else if (eltName.equalsIgnoreCase("time")){
                                   currentRout.Time = parser.nextText();
                                   try {
                                        time.add(currentRout.Time);
                                   } catch (Exception e){}
                              }
                         }
                         break;

                    case XmlPullParser.END_TAG:
                         eltName = parser.getName();
                   // Names match case-insensitively, so Route or ROUTE closes a route too.
                   if (eltName.equalsIgnoreCase("route") && currentRout != null){
                        routeItems.add(currentRout);
                   }
                         break;
               }
               eventType =  parser.next();
          }

     }
}
