/*
 * Validates any object, reporting failure only through unchecked exceptions.
 */
package org.jalsadex.anrdlib.logical;

public interface IRecValidator {
  public void  validate(Object o) throws RuntimeException;
}
