/*
 * Validates an AccDoc by throwing; the Serializable supertype lets implementations be serialized.
 */
package org.jalsadex.anrdlib.logical;

import java.io.Serializable;

public interface IDocValidator extends Serializable {
  void validateInfo(AccDoc doc) throws Exception;
}
