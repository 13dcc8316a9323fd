/*
 * Hook that receives a saved document's id and the AccDoc; InvenTran implements it.
 */
package org.jalsadex.anrdlib.logical;

public interface IAccDocRelated {
   void updateRelated(String docId, AccDoc accDoc);
}
