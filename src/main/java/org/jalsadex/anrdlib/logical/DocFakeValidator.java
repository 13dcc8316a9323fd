/*
 * Implements the Serializable IDocValidator with a validateInfo that never throws.
 */
package org.jalsadex.anrdlib.logical;

public class DocFakeValidator implements IDocValidator {
  @Override
  public void validateInfo(AccDoc accDoc) throws Exception {
    // accepts every document without checks
  }

  private static final long serialVersionUID = 5541140839111362761L;
}
