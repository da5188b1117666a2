/*
 * Holds one route element's media name, sound destination and time text.
 */
package com.pelribex.moghadammadahi;

public class MyModels {

     public String MediaName;
     public String destinationSound;
     public String Time;
}
