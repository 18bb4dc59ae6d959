package tordetra.player.models;

import java.io.Serializable;

/**
 * A person in a film's credits.
 */
public class MovieCreditModel implements Serializable {
    private String name;

    public MovieCreditModel(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
