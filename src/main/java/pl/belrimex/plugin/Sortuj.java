/*
 * Orders Top entries by ascending distance, nearest first.
 */
package pl.belrimex.plugin;

import java.util.Comparator;

class Sortuj implements Comparator<Top>{

    @Override
    public int compare(Top o1, Top o2) {
          return o1.distance.compareTo(o2.distance);
    }

}
