package cn.evvitra.ad.inland.util;

/**
 * Lookup table from ordinals to switch case labels.
 */
public final class SwitchMap {

  public static final int[] ordinalMap;

  static {

    Status.allValues();

    // Seven slots, indices 0 to 6, each mapped to a distinct label 1 to 7.
    ordinalMap=new int[7];

    ordinalMap[3]=1;

    ordinalMap[4]=2;

    ordinalMap[2]=3;

    ordinalMap[5]=4;

    ordinalMap[6]=5;

    ordinalMap[0]=6;

    ordinalMap[1]=7;

  }
}
