/*
 * Callback that receives an article's id, unit price, unit multiplier and count.
 */
package org.jalsadex.anrdlib.logical;

public interface IUpdatePrice {
  void updatePrice(String articleId, double unitPrice, double unitMulti, double theCount);
}
