package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Class that takes a list of matchers to test a list for membership with allowed permutations. */
public final class PermutationMatcher {
  /**
   * Builds every ordering of 0..max-1 in lexicographic order. Each value is used at most once per
   * array, checked by a linear scan of the filled prefix.
   */
  private static void generatePermutations(
      List<int[]> permutations, int max, int[] permutation, int index) {
    if (index >= permutation.length) {
      // The working array is reused across branches, so a copy must be stored.
      permutations.add(permutation.clone());
      return;
    }

    for (int i = 0; i < max; i++) {
      boolean found = false;
      for (int j = 0; j < index; j++) {
        if (i == permutation[j]) {
          found = true;
          break;
        }
      }

      if (found) {
        continue;
      }

      permutation[index] = i;
      generatePermutations(permutations, max, permutation, index + 1);
    }
  }

  /**
   * Produces length! arrays, so 8 matchers already give 40320. A length of 0 yields one empty
   * array.
   */
  private List<int[]> permutations(int length) {
    List<int[]> permutations = new ArrayList<>();
    int[] permutation = new int[length];

    generatePermutations(permutations, length, permutation, 0);

    return permutations;
  }

  private final List<Matchable> matchers = new ArrayList<>();

  /**
   * List of matchers added by the client.
   *
   * @return the matchers
   */
  @NonNull
  public List<Matchable> getMatchers() {
    // This is the live list, so changes made through it affect later matching.
    return matchers;
  }

  /**
   * Checks whether the items of the given list are matched by the matchers in some order.
   * Matchers assigned to a position beyond the end of the list are skipped.
   *
   * @param list of objects to be checked for permutations
   * @return true if the list is empty or some permutation of the matchers matches it, else false.
   */
  public boolean matchesAnyPermutation(@NonNull List<Matchable> list) {
    if (list.isEmpty()) {
      return true;
    }

    // Matchers may outnumber list items, but every item must be covered by some matcher.
    if (list.size() > matchers.size()) {
      return false;
    }

    for (int[] permutation : permutations(matchers.size())) {
      boolean matches = true;

      for (int i = 0; i < matchers.size(); i++) {
        // Matcher i checks list item permutation[i], and matchers mapped past the list end are
        // skipped. For example, with matchers A, B, C, list [x, y] and permutation [2, 0, 1], A is
        // skipped, B checks x and C checks y.
        if (permutation[i] < list.size()) {
          matches &= matchers.get(i).matches(list.get(permutation[i]));

          if (!matches) {
            break;
          }
        }
      }

      if (matches) {
        return true;
      }
    }

    return false;
  }

  /** Adds a matcher. */
  public boolean addMatcher(@NonNull Matchable matcher) {
    return matchers.add(matcher);
  }

  public boolean removeMatcher(@NonNull Matchable matcher) {
    return matchers.remove(matcher);
  }
}
