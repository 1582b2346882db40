package constraints;

import java.util.List;

/**
 * Told which work may run now (all its constraints met) and which must wait.
 */
public interface ConstraintCallback {

    void onAllConstraintsMet(List<String> workSpecIds);

    void onConstraintsNotMet(List<String> workSpecIds);
}
