package com.cyvinor.scopa.android.card;

import java.util.ArrayList;
import java.util.List;

public class CardPile
{
	public List<Card> cards = new ArrayList<Card>();
	public int total;
	public int weight;
	public Card lastCard;

	public void add(Card card)
	{
		this.cards.add(card);
		this.total += card.value;
		this.weight += card.weight;
	}
	
	public void setLastCard(Card card)
	{
		this.lastCard = card;
		// The card is not added to cards or total; if it was also passed to add, its weight counts
		// twice.
		this.weight += card.weight;
	}
}
