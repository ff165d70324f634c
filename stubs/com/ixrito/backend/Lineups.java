// Stands in for the app's backend (see Backend.java): the line-ups (排谷) of the goods, held in
// memory. A place is one member's (or one puppet's) claim on a number of pieces of one character
// and type of one item (the good's main item or one of its extras); the places of an item keep
// their order, which is the line's order (an admin may reorder it).
package com.ixrito.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Lineups {
    static final class Place {
        final String id = State.randomHex(8);
        final String goodId;
        /** The item: the good's id for its main item, else the extra's id. */
        final String itemId;
        /** The character as the app keys it ("all" for a whole set, 套走). */
        String character;
        String type;
        /** Who holds the place: a member, or a member's puppet (puppetId set, userId the puppet's). */
        String userId;
        String puppetId;
        int count;
        /** "" for plain pieces, else "taozou", "aoyu" or "baowei". */
        String kind = "";
        double timestamp = Groups.now();
        /** A cancel request (撤排) is waiting for the admin. */
        boolean canceling;

        Place(String goodId, String itemId) {
            this.goodId = goodId;
            this.itemId = itemId;
        }
    }

    private final List<Place> places = new ArrayList<>();
    /** The old details' rush results (updateLineup without check_result) by message id, for check_message. */
    final Map<String, JsonObject> results = new LinkedHashMap<>();

    synchronized void reset() {
        places.clear();
        results.clear();
    }

    synchronized Place add(Place p) {
        places.add(p);
        return p;
    }

    synchronized void remove(Place p) {
        places.remove(p);
    }

    /** The places of a good, in line order. */
    synchronized List<Place> of(String goodId) {
        List<Place> list = new ArrayList<>();
        for (Place p : places) if (p.goodId.equals(goodId)) list.add(p);
        return list;
    }

    /** The places of one item of a good, in line order. */
    synchronized List<Place> of(String goodId, String itemId) {
        List<Place> list = new ArrayList<>();
        for (Place p : places) if (p.goodId.equals(goodId) && p.itemId.equals(itemId)) list.add(p);
        return list;
    }

    /** Moves a place to another index in the whole list (line order within an item follows it). */
    synchronized void move(Place p, Place before) {
        places.remove(p);
        places.add(before == null ? places.size() : places.indexOf(before), p);
    }
}
